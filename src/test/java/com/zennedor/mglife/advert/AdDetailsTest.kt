/*
 * Tests the ad details screen and the report screen against the server replacement. approvedTopAd
 * builds an owner's ad through the app's HttpService and then through operator calls on the
 * server, ending logged in as the owner. details opens the screen straight by id, while
 * openFromTab reaches it as a tap on the ads tab would. The tests cover what a visitor sees and
 * the video, an ad that expires between listing and tap, and the owner's refresh-to-top counter
 * down to zero. They also cover the report form's submission and its required fields.
 */
package com.zennedor.mglife.advert

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.library.R as LibR
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.advert.AdvertDetailsActivity
import com.zennedor.mglife.activity.advert.ReportActivity
import com.zennedor.mglife.activity.advert.VideoActivity
import com.zennedor.mglife.http.RetrofitUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdDetailsTest {

    @Before
    fun setUp() = TestApp.start()

    /**
     * An owner's national ad with the top service, approved: real name and top service granted,
     * saved through the app's HttpService, then paid and approved by the operator. The owner stays logged in.
     */
    private fun approvedTopAd(account: String, title: String): String {
        // Logging in first makes the API calls below run as this account.
        TestApp.login(account)
        // Real name is applied for through the app's API and approved by the operator, and the top
        // service is opened, before the ad is saved.
        RetrofitUtils.getApiServer().authReal(mapOf("fullname" to "张三", "idcardNo" to "420106199001011234",
            "idcardNef" to "https://oos-cn.ctyunapi.cn/miaogao/a.jpg", "idcardPf" to "https://oos-cn.ctyunapi.cn/miaogao/b.jpg")).blockingFirst()
        TestApp.server.reviewRealName(account, true, null)
        TestApp.server.openTopServiceFor(account)
        // Form fields go as a string map; the saved ad's id comes back in data.
        val id = RetrofitUtils.getApiServer().saveAd(mapOf("publishType" to "1", "rankId" to "1", "timeId" to "1", "type" to "0",
            "classifyId" to "1", "title" to title, "content" to "置顶内容", "openTopService" to "1")).blockingFirst().data
        // The ad is marked paid and then approved, in that order.
        TestApp.server.markAdPaid(id)
        TestApp.server.reviewAd(id, true, null)
        return id
    }

    private fun details(id: String): AdvertDetailsActivity {
        val screen = Robolectric.buildActivity(AdvertDetailsActivity::class.java, Intent().putExtra("id", id)).setup().get()
        TestApp.settle()
        return screen
    }

    /** Opens the first row of the ads tab whose title is given, as a tap on it does. */
    private fun openFromTab(title: String, level: Int = 0): AdvertDetailsActivity {
        val (main, tab) = AdUi.openTab()
        // level indexes the level strip in its shown order, so 1 is the second tab.
        TestApp.tap(AdUi.tabs(tab.viewBinding.magicIndicator)[level])
        TestApp.settle()
        // The first row whose title matches is tapped on its layout, which starts the details
        // screen read from the main screen's shadow.
        TestApp.tap(AdUi.ads(tab.viewBinding.include.list).first { it.tvTitle.text == title }.layout)
        val screen = Robolectric.buildActivity(AdvertDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        TestApp.settle()
        return screen
    }

    @Test
    fun detailsShowTheAdAndPlayItsVideo() {
        TestApp.login("13800100001")
        // The seeded video ad is listed on the second level.
        val screen = openFromTab("湖北家政保洁 上门服务", 1)
        val v = screen.viewBinding
        val texts = TestApp.texts(screen)
        assertTrue(texts.containsAll(listOf("湖北家政保洁 上门服务", "秒告生活", "平台", "专业保洁团队，深度清洁，价格透明。", "举报")))
        // The time line begins with the publish prefix followed by a four-digit year.
        assertTrue(v.tvTime.text.startsWith("发布于20"))
        // Not the owner: no refresh-to-top bar
        assertEquals(View.GONE, v.linBottom.visibility)
        assertEquals(View.VISIBLE, v.layoutPlay.visibility)
        TestApp.tap(v.layoutPlay)
        val play = shadowOf(screen).nextStartedActivity
        assertEquals("https://oos-cn.ctyunapi.cn/miaogao/seed/ad203.mp4", play.getStringExtra("url"))
        val video = Robolectric.buildActivity(VideoActivity::class.java, play).setup().get()
        // The video screen is playing as soon as it is set up.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.viewBinding.video.currentState)
    }

    @Test
    fun adThatNoLongerExistsClosesItsDetails() {
        val id = approvedTopAd("13800100002", "很快到期的广告")
        TestApp.start()
        val (main, tab) = AdUi.openTab()
        val row = AdUi.ads(tab.viewBinding.include.list).first { it.tvTitle.text == "很快到期的广告" }
        // The ad expires after its row was listed but before the tap, so the details screen loads
        // an ad that no longer exists.
        TestApp.server.expireAd(id)
        TestApp.tap(row.layout)
        val screen = Robolectric.buildActivity(AdvertDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        TestApp.waitForToast("当前广告已不存在")
        // The details screen toasts that the ad is gone and closes itself.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun ownerRefreshesHisTopAdToTheTop() {
        approvedTopAd("13800100003", "我的置顶广告")
        val screen = openFromTab("我的置顶广告")
        val v = screen.viewBinding
        assertEquals(View.VISIBLE, v.linBottom.visibility)
        // A fresh top ad shows three refreshes; one confirmed refresh leaves two.
        assertEquals("刷新置顶(3)", v.btnTop.text.toString())
        TestApp.tap(v.btnTop)
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(TestApp.texts(confirm.window!!.decorView).contains("确定刷新置顶"))
        // The confirm dialog's OK button comes from the library's layout.
        confirm.findViewById<View>(LibR.id.btnOk).performClick()
        TestApp.waitFor { v.btnTop.text.toString() == "刷新置顶(2)" }
    }

    @Test
    fun noRefreshesLeftIsSaidWithoutAsking() {
        val id = approvedTopAd("13800100004", "用完次数的广告")
        // Three refreshes through the API use up the count before the screen is opened.
        repeat(3) { RetrofitUtils.getApiServer().stickyTopAd(id).blockingFirst() }
        val screen = details(id)
        assertEquals("刷新置顶(0)", screen.viewBinding.btnTop.text.toString())
        TestApp.tap(screen.viewBinding.btnTop)
        assertEquals("暂无刷新置顶次数", TestApp.toast())
        // At zero the button only toasts, and no confirm dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun reportFromDetailsSendsReasonTextAndImage() {
        TestApp.login("13800100005")
        val ad = details("201")
        // The title bar's text view is the entry to the report screen.
        TestApp.tap(ad.viewBinding.titleBar.getTextView())
        val screen = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(ad).nextStartedActivity).setup().get()
        TestApp.settle()
        val v = screen.viewBinding
        TestApp.tap(v.btnReason)
        // The reason picker's select button takes the first reason, which is later sent as
        // reasonId "1".
        screen.window.decorView.findViewById<View>(LibR.id.select).performClick()
        assertEquals("虚假信息", v.btnReason.text.toString())
        v.etInputContent.setText("内容与实际不符")

        // An image from the picker
        shadowOf(TestApp.context() as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TestApp.tap(AdUi.rows(v.rcList)[0].findViewById(LibR.id.layout))
        val photo = File.createTempFile("report", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker's result is delivered straight to its static listener, with a small temp file
        // as the chosen picture.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { realPath = photo.path; androidQToPath = photo.path }))
        // After one picture the adapter holds two items.
        assertEquals(2, v.rcList.adapter!!.itemCount)

        TestApp.tap(v.btnSubmit)
        TestApp.waitForToast("提交成功")
        assertTrue(screen.isFinishing)
        // Exactly one submission of kind adReport must have reached the server for this account.
        val sent = TestApp.server.submissionsOf("13800100005").single { it["kind"] == "adReport" }
        assertEquals(listOf("201", "1", "内容与实际不符"), listOf(sent["adId"], sent["reasonId"], sent["reasonContent"]))
        // The image was uploaded, so the report carries a storage URL rather than the local path.
        assertTrue(sent["reasonImgs"]!!.startsWith("https://oos-cn.ctyunapi.cn/miaogao/"))
    }

    @Test
    fun reportNeedsLoginReasonAndText() {
        // Opened with no one logged in, so submitting asks to log in first.
        val screen = Robolectric.buildActivity(ReportActivity::class.java, Intent().putExtra("id", "202")).setup().get()
        TestApp.settle()
        val v = screen.viewBinding
        TestApp.tap(v.btnSubmit)
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("当前未登录，立即登录?"))

        TestApp.login("13800100006")
        v.etInputContent.setText("虚假")
        TestApp.tap(v.btnSubmit)
        // Text without a reason fails on the reason check; the reason is checked before the
        // description.
        assertEquals("请选举报原因", TestApp.toast())
        v.etInputContent.setText("")
        TestApp.tap(v.btnReason)
        screen.window.decorView.findViewById<View>(LibR.id.select).performClick()
        TestApp.tap(v.btnSubmit)
        assertEquals("请填写详细描述", TestApp.toast())
        // None of the failed submits closes the screen.
        assertTrue(!screen.isFinishing)
    }
}
