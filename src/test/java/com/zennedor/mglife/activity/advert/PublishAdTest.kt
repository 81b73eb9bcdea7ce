/*
 * Drives ad publishing through the real screens against the server replacement. The flow runs from
 * the ads tab's "+" popup to step one in ReleaseActivity (level, areas, period, price) and the
 * area picker. It continues to step two in ReleaseInformationActivity with its uploads, then
 * confirmation and payment. A last path edits a rejected ad from its review screen. Each test uses
 * its own account, mostly through AdSteps.verified so the real name is approved. Payment and
 * review outcomes are set directly on the server. Screens are opened from the last started intent,
 * so each open must follow the tap that started it.
 */
package com.zennedor.mglife.activity.advert

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.advert.AdSteps.ad
import com.zennedor.mglife.activity.advert.AdSteps.addPicture
import com.zennedor.mglife.activity.advert.AdSteps.detail
import com.zennedor.mglife.activity.advert.AdSteps.holders
import com.zennedor.mglife.activity.advert.AdSteps.open
import com.zennedor.mglife.activity.advert.AdSteps.verified
import com.zennedor.mglife.databinding.ItemLayoutAreaTagBinding
import com.zennedor.mglife.databinding.ItemLayoutTagBinding
import com.zennedor.mglife.fragment.AdFragment
import com.zennedor.mglife.fragment.area.AreaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.zennedor.mglife.TestApp.tap

/** J39, J40, J42, J45: publishing an ad in its steps, paying for it, and a rejected ad fixed from its review screen. */
@RunWith(RobolectricTestRunner::class)
class PublishAdTest {

    /**
     * Before each test, the app is reset to consented and logged out, and storage permissions for
     * the picker are granted.
     */
    @Before
    fun setUp() = AdSteps.start()

    /**
     * Builds a fresh MainActivity, then switches to the second tab. Settling lets the fragment
     * attach and load before it is fetched by its tag "tab1".
     */
    private fun adsTab(): AdFragment {
        val main = AdSteps.main()
        tap(main.viewBinding.btnNavMgg)
        TestApp.settle()
        return main.supportFragmentManager.findFragmentByTag("tab1") as AdFragment
    }

    /** The ads tab's "+" and the popup's entry with that title: step 1 of publishing, its levels loaded. */
    private fun stepOne(ads: AdFragment, title: String): ReleaseActivity {
        tap(ads.viewBinding!!.btnAdd)
        assertTrue(ads.popupRelease.isShowing)
        val entries = ads.popupRelease.bindingView.run { listOf(tvTxt, tvImageTxt, tvVideo) }
        tap(entries.first { it.text.toString() == title })
        // Runs the work posted on the main looper within the next 400 ms, before the started
        // screen is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val release = open(ReleaseActivity::class.java)
        // rbShijgg's tag is filled only once the levels have loaded, so a non-null tag marks step
        // one as ready.
        TestApp.waitFor { release.viewBinding.rbShijgg.tag != null }
        return release
    }

    /**
     * Taps the period tag at that position in rcListTime. In these tests, index 0 yields timeId
     * "1", shown as 7 days.
     */
    private fun period(release: ReleaseActivity, index: Int) =
        tap((holders(release.viewBinding.rcListTime)[index].binding as ItemLayoutTagBinding).ctvTag)

    /** Step 1's "+": the area picker it opens, with its three pages (provinces, cities, districts). */
    private fun areaPicker(release: ReleaseActivity): Pair<PlacementAreaActivity, List<AreaFragment>> {
        tap(release.viewBinding.btnAdd)
        val area = open(PlacementAreaActivity::class.java)
        // The three pages attach asynchronously under the tags f0, f1 and f2, so the wait must end
        // before they are looked up.
        TestApp.waitFor { area.supportFragmentManager.fragments.size == 3 }
        return area to (0..2).map { area.supportFragmentManager.findFragmentByTag("f$it") as AreaFragment }
    }

    /**
     * Matches by prefix, because a chosen province's text gains a count, for example "湖北省(1)".
     */
    private fun areaTag(page: AreaFragment, name: String) = holders(page.viewBinding!!.rvList)
        .map { (it.binding as ItemLayoutAreaTagBinding).tag }.first { it.text.startsWith(name) }

    @Test
    fun j39StepOneNeedsARealNameAndALevelThenPricesTheImageAdByItsAreasAndPeriod() {
        // The account is logged in but has no approved real name, so "+" only toasts and the popup
        // stays closed.
        TestApp.login("13800011001")
        val ads = adsTab()
        tap(ads.viewBinding!!.btnAdd)
        assertEquals("请先实名认证通过后再添加广告", TestApp.toast())
        assertFalse(ads.popupRelease.isShowing)

        // Logs the same account in again with its real name approved.
        verified("13800011001")
        val release = stepOne(ads, "图文广告")
        tap(release.viewBinding.btnNext)
        assertEquals("请选择投放级别", TestApp.toast())

        tap(release.viewBinding.rbShijgg)
        assertEquals(View.VISIBLE, release.viewBinding.layoutRegion.visibility)
        val (area, pages) = areaPicker(release)
        tap(areaTag(pages[0], "湖北省"))
        tap(areaTag(pages[1], "武汉市"))
        // The province and the submit button both count the chosen cities: one city gives "(1)".
        assertEquals("湖北省(1)", areaTag(pages[0], "湖北省").text.toString())
        assertEquals("确定(1)", pages[0].viewBinding!!.btnSubmit.text.toString())
        tap(pages[0].viewBinding!!.btnSubmit)
        assertTrue(area.isFinishing)
        // The result is answered by hand, as cancelled and without data. The chosen area is still
        // listed, so the choice reaches ReleaseActivity by some route other than the result
        // intent.
        shadowOf(release).receiveResult(area.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("湖北省-武汉市"), TestApp.texts(release.viewBinding.flowlayout))

        // 市级 5 a region and day, one region, 7 days, an image ad at 1.5 times (a text ad would cost 35.00)
        period(release, 0)
        TestApp.waitFor { release.viewBinding.tvTotalMoney.text.toString() == "需支付：￥52.50" }
        tap(release.viewBinding.btnNext)
        val next = AdSteps.app.nextStartedActivity
        assertEquals(ReleaseInformationActivity::class.java.name, next.component?.className)
        // Step two receives the choices as string extras. Here that is 420100 for 武汉市, rank 3 for
        // the city level, period 1, and no top service.
        assertEquals(listOf("图文广告", "1", "420100", "3", "1", "0"),
            listOf("title", "publishType", "objIds", "rankId", "timeId", "isTop").map { next.getStringExtra(it) })
    }

    @Test
    fun j39DistrictsOfOneCityGoWithoutTheOtherCitysAndLeaveNoEmptyParent() {
        verified("13800011006")
        val release = stepOne(adsTab(), "文字广告")
        tap(release.viewBinding.rbQxgg)
        val (area, pages) = areaPicker(release)
        tap(areaTag(pages[0], "湖北省"))
        tap(areaTag(pages[1], "武汉市"))
        tap(areaTag(pages[2], "江岸区"))
        tap(areaTag(pages[1], "宜昌市"))
        tap(areaTag(pages[2], "西陵区"))
        tap(areaTag(pages[2], "西陵区"))
        tap(pages[0].viewBinding!!.btnSubmit)
        shadowOf(release).receiveResult(area.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("湖北省-武汉市-江岸区"), TestApp.texts(release.viewBinding.flowlayout))

        // the last area removed, the picker opened and left: nothing is listed
        tap(AdSteps.find(release.viewBinding.flowlayout, "湖北省-武汉市-江岸区")!!)
        tap(release.viewBinding.btnAdd)
        // The picker's intent is answered as cancelled without any choice, so the list must stay
        // empty after the removal.
        shadowOf(release).receiveResult(AdSteps.app.nextStartedActivity, Activity.RESULT_CANCELED, null)
        assertEquals(emptyList<String>(), TestApp.texts(release.viewBinding.flowlayout))
    }

    @Test
    fun j40StepTwoKeepsADraftThenUploadsTheImageAndSavesTheAdForConfirmation() {
        verified("13800011002")
        val release = stepOne(adsTab(), "图文广告")
        // rbQggg is the nationwide level; the saved ad reports its rank as "全国".
        tap(release.viewBinding.rbQggg)
        period(release, 0)
        tap(release.viewBinding.btnNext)
        var info = open(ReleaseInformationActivity::class.java)
        TestApp.settle()
        tap(info.viewBinding.btnClassify)
        // Confirms the classification picker's current choice, which here is "招聘求职".
        tap(info.window.decorView.findViewById(com.zennedor.library.R.id.select))
        assertEquals("招聘求职", info.viewBinding.btnClassify.text.toString())
        info.viewBinding.etInputContent.setText("工作日早九晚六，包午餐")
        addPicture(info.viewBinding.rcList, "shop")
        tap(info.viewBinding.btnSubmit)
        // Classification, content and a picture are not enough: the missing title still blocks the
        // submit.
        TestApp.waitForToast("请输入广告标题")

        info.viewBinding.etInputName.setText("招聘店员")
        // btnLast closes step two. Opening it again must restore the draft: classification, title,
        // content and the single local picture.
        tap(info.viewBinding.btnLast)
        assertTrue(info.isFinishing)
        tap(release.viewBinding.btnNext)
        info = open(ReleaseInformationActivity::class.java)
        assertEquals(listOf("招聘求职", "招聘店员", "工作日早九晚六，包午餐"),
            info.viewBinding.run { listOf(btnClassify, etInputName, etInputContent) }.map { it.text.toString() })
        assertEquals(1, (info.viewBinding.rcList.adapter as SelectedImgAdapter).localImageData.size)
        tap(info.viewBinding.btnSubmit)
        // Submitting uploads the picture and then saves the ad, both off the main thread. The test
        // waits until the confirmation screen's start is queued.
        TestApp.waitFor { AdSteps.app.peekNextStartedActivity() != null }
        val confirm = open(ReleaseConfirmationActivity::class.java)
        val id = confirm.intent.getStringExtra("id")!!
        TestApp.waitFor { confirm.viewBinding.tvTitle.text.toString() == "招聘店员" }

        val saved = detail(id)!!
        // The saved ad is an image ad (type 1), unpaid (state 0), nationwide, priced 210.00.
        assertEquals(listOf("1", "0", "全国", "210.00"), listOf(saved.type, saved.state, saved.rankName, saved.payMoney.toString()))
        // The stored picture is an uploaded URL on the storage host, not the local file path.
        assertTrue(saved.imgs!!.matches(Regex("https://oos-cn\\.ctyunapi\\.cn/miaogao/[^,]+\\.jpg")))
    }

    @Test
    fun j40AVideoAdNeedsItsCoverAndVideoUploadedAndIsConfirmedWithThem() {
        verified("13800011005")
        val release = stepOne(adsTab(), "视频广告")
        tap(release.viewBinding.rbQggg)
        period(release, 0)
        tap(release.viewBinding.btnNext)
        val info = open(ReleaseInformationActivity::class.java)
        TestApp.settle()
        // Reads the private field in which the screen keeps each uploaded URL. An empty value
        // means that upload has not finished yet.
        val uploaded = { field: String -> ReleaseInformationActivity::class.java.getDeclaredField(field).apply { isAccessible = true }.get(info) as String }
        tap(info.viewBinding.btnSubmit)
        // Submit checks the cover before the video, so each missing upload gives its own toast in
        // turn.
        assertEquals("请上传视频封面", TestApp.toast())
        tap(info.viewBinding.rivVideoCover)
        AdSteps.pick("cover")
        TestApp.waitFor { uploaded("videoCoverImg").isNotEmpty() }
        tap(info.viewBinding.btnSubmit)
        assertEquals("请上传视频", TestApp.toast())
        tap(info.viewBinding.rivVideo)
        AdSteps.pick("clip", ".mp4")
        TestApp.waitFor { uploaded("videoContent").isNotEmpty() }

        tap(info.viewBinding.btnClassify)
        tap(info.window.decorView.findViewById(com.zennedor.library.R.id.select))
        info.viewBinding.etInputName.setText("到家保洁")
        info.viewBinding.etInputContent.setText("深度清洁，当天上门")
        tap(info.viewBinding.btnSubmit)
        TestApp.waitFor { AdSteps.app.peekNextStartedActivity() != null }
        val confirm = open(ReleaseConfirmationActivity::class.java)
        TestApp.waitFor { confirm.viewBinding.tvTitle.text.toString() == "到家保洁" }
        // A video ad hides the picture grid on confirmation and shows the play layout instead.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(confirm.viewBinding.nineGridview, confirm.viewBinding.layoutPlay).map { it.visibility })
        assertEquals("需支付：￥280.00", confirm.viewBinding.tvTotalMoney.text.toString())
        val saved = detail(confirm.intent.getStringExtra("id")!!)!!
        assertTrue(saved.type == "2" && saved.videoCover!!.endsWith(".jpg") && saved.videoUrl!!.endsWith(".mp4"))
    }

    @Test
    fun j42ConfirmationShowsTheAdOfTheIdAndPaysThroughAdPayWhichStaysUnpaidHere() {
        verified("13800011003")
        // The ad is saved straight through the API, with the two IMGS pictures, and left unpaid.
        val id = ad("二手自行车转让", type = "1")
        val mine = AdSteps.myPublish()
        val row = AdSteps.tab(mine, "待发布广告", 1)[0]
        // An unpaid ad waiting to be published offers "立即支付".
        assertEquals("立即支付", row.btnPay.text.toString())
        tap(row.btnPay)
        val confirm = open(ReleaseConfirmationActivity::class.java)
        TestApp.waitFor { confirm.viewBinding.tvTitle.text.toString() == "二手自行车转让" }
        assertTrue(TestApp.texts(confirm).containsAll(listOf("图文广告", "二手自行车转让，欢迎咨询", "投放级别：市级",
            "具体投放：湖北省-武汉市", "投放时间：7天", "置顶服务：否", "需支付：￥52.50")))
        // Each of the two picture URLs becomes one child of the grid.
        assertEquals(2, confirm.viewBinding.nineGridview.childCount)

        // The payment popup is private, so it is reached by reflection.
        val pay = ReleaseConfirmationActivity::class.java.getDeclaredField("popupPay")
            .apply { isAccessible = true }.get(confirm) as com.zennedor.mglife.pop.PopupPay
        tap(confirm.viewBinding.btnPay)
        assertTrue(pay.isShowing)
        pay.bindingView.btnWxPay.performClick()
        pay.bindingView.btnPay.performClick()
        // adPay answered a WeChat order; WeChat is not installed here, so the ad stays unpaid
        TestApp.waitForToast("支付错误code=1")
        // The payment failed, so the ad is still unpaid and no further screen was started.
        assertEquals("0", detail(id)?.state)
        assertEquals(null, AdSteps.app.peekNextStartedActivity())
    }

    @Test
    fun j45ARejectedAdShowsItsReasonAndIsEditedBackIntoReview() {
        verified("13800011004")
        val id = ad("家电维修", type = "1")
        // The server marks the ad paid and then rejects it with a reason, which is what puts it
        // into the failed-review state.
        TestApp.server.markAdPaid(id)
        TestApp.server.reviewAd(id, false, "图片不清晰")
        val row = AdSteps.tab(AdSteps.myPublish(), "待发布广告", 1)[0]
        // A rejected ad shows "审核失败", and its button offers to edit instead of to pay.
        assertEquals(listOf("审核失败", "修改信息"), listOf(row.tvStatus, row.btnPay).map { it.text.toString() })
        tap(row.btnRoot)
        val examine = open(ReleaseExamineActivity::class.java)
        TestApp.waitFor { examine.viewBinding.tvTitle.text.toString() == "家电维修" }
        assertTrue(TestApp.texts(examine).containsAll(listOf("投放级别：市级", "具体投放：湖北省-武汉市", "投放时间：7天")))
        assertEquals(View.VISIBLE, examine.viewBinding.layoutBottom.visibility)
        tap(examine.viewBinding.tvLookRegion)
        // tvLookRegion opens a dialog holding the rejection reason given to the server.
        assertEquals("图片不清晰", ShadowDialog.getLatestDialog().findViewById<TextView>(com.zennedor.mglife.R.id.tvContent).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        tap(examine.viewBinding.btnModifyInfo)
        val edit = open(ReleaseInformationActivity::class.java)
        // The edit screen is filled from the ad, and its submit button reads "确定" rather than
        // moving to a next step.
        assertEquals(listOf("家电维修", "确定"), listOf(edit.viewBinding.etInputName, edit.viewBinding.btnSubmit).map { it.text.toString() })
        edit.viewBinding.etInputName.setText("家电上门维修")
        // the first picture removed, with none added
        TestApp.waitFor { (edit.viewBinding.rcList.adapter as SelectedImgAdapter).httpImageData.size == 2 }
        // The wait ensures both server pictures have loaded, so position 0 is the first picture's
        // delete button.
        tap(holders(edit.viewBinding.rcList)[0].getView(com.zennedor.library.R.id.btnDel))
        tap(edit.viewBinding.btnSubmit)
        TestApp.waitForToast("修改成功")
        // A successful edit closes both the edit screen and the review screen behind it.
        assertTrue(examine.isFinishing && edit.isFinishing)
        val saved = detail(id)!!
        // The ad is back in review (state 1), and only the second IMGS URL remains.
        assertEquals(listOf("1", "家电上门维修", AdSteps.IMGS.substringAfter(',')),
            listOf(saved.state, saved.title, saved.imgs))
        val review = open(ReleaseExamineActivity::class.java)
        // A review screen is started again, now showing the under-review notice.
        assertEquals(View.VISIBLE, review.viewBinding.tvAudit.visibility)
    }
}
