/*
 * Exercises the "my ads" and company screens using the AdSteps helpers and the server replacement.
 * Most tests put ads or a company application into the wanted state on the server before opening
 * the screen, so the first load reflects it. Rows are read per tab by title. Actions on them are
 * checked both on screen and through the API's ad detail or company info. The top-placement test
 * replaces the app's cached user data after changing the user's services on the server, so later
 * taps see the change.
 */
package com.zennedor.mglife.activity.personal

import android.os.Looper
import android.view.View
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.advert.AdSteps.ad
import com.zennedor.mglife.activity.advert.AdSteps.addPicture
import com.zennedor.mglife.activity.advert.AdSteps.api
import com.zennedor.mglife.activity.advert.AdSteps.app
import com.zennedor.mglife.activity.advert.AdSteps.dialogOk
import com.zennedor.mglife.activity.advert.AdSteps.live
import com.zennedor.mglife.activity.advert.AdSteps.myPublish
import com.zennedor.mglife.activity.advert.AdSteps.open
import com.zennedor.mglife.activity.advert.AdSteps.pick
import com.zennedor.mglife.activity.advert.AdSteps.detail
import com.zennedor.mglife.activity.advert.AdSteps.tab
import com.zennedor.mglife.activity.advert.AdSteps.verified
import com.zennedor.mglife.activity.advert.AdSteps
import com.zennedor.mglife.activity.advert.ReleaseActivity
import com.zennedor.mglife.activity.advert.ReleaseCancelActivity
import com.zennedor.mglife.activity.personal.company.CompanyEditActivity
import com.zennedor.mglife.activity.personal.company.CompanySettledActivity
import com.zennedor.mglife.activity.personal.company.MyCompanyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.zennedor.mglife.TestApp.tap

/** J46–J49 my ads and their actions, J43–J44 the company pages, from the "我的" tab. */
@RunWith(RobolectricTestRunner::class)
class MyAdsTest {

    @Before
    fun setUp() = AdSteps.start()

    @Test
    fun j46MyAdsShowEveryStateUnderItsTabWithItsActions() {
        verified("13800012001")
        // Five ads are put into five states: left unpaid, paid, paid then rejected with a reason,
        // made live, and made live then expired.
        ad("未付款")
        TestApp.server.markAdPaid(ad("审核中"))
        ad("被驳回").also { TestApp.server.markAdPaid(it); TestApp.server.reviewAd(it, false, "内容不实") }
        live(ad("投放中"))
        TestApp.server.expireAd(live(ad("已到期")))
        val mine = myPublish()

        val pending = tab(mine, "待发布广告", 3)
        // The pending tab holds the three ads not yet live, newest first, each with its own status
        // text.
        assertEquals(listOf("被驳回", "审核中", "未付款"), pending.map { it.tvContent.text.toString() })
        assertEquals(listOf("审核失败", "待审核", "等待支付"), pending.map { it.tvStatus.text.toString() })
        // The rejected ad offers editing and the unpaid one payment; the ad under review shows no
        // bottom bar at all.
        assertEquals(listOf("修改信息", "立即支付"), listOf(pending[0], pending[2]).map { it.btnPay.text.toString() })
        assertEquals(View.GONE, pending[1].linBottom.visibility)
        assertTrue(TestApp.texts(pending[2].root).containsAll(listOf("文字广告", "投放级别：市级", "具体投放：湖北省-武汉市", "置顶服务：否", "投放时间：7天")))

        val published = tab(mine, "已发布广告", 1)[0]
        // A live ad shows the amount paid, and only the top button among top, cancel and pay.
        assertEquals(listOf("投放中", "实际支付：￥35.00"), listOf(published.tvContent, published.tvStatus).map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(published.btnTop, published.btnCancel, published.btnPay).map { it.visibility })
        assertTrue(published.tvTime.text.startsWith("投放时间：7天（到期时间"))
        val expired = tab(mine, "已过期广告", 1)[0]
        // An expired ad offers delete but not top placement.
        assertEquals(listOf("已到期", View.VISIBLE, View.GONE), listOf(expired.tvContent.text.toString(), expired.btnDel.visibility, expired.btnTop.visibility))
    }

    @Test
    fun j47CancellingNeedsAReasonThenTakesTheAdOut() {
        verified("13800012002")
        val id = ad("不想投了")
        val mine = myPublish()
        // Cancel on the pending row leads to ReleaseCancelActivity.
        tap(tab(mine, "待发布广告", 1)[0].btnCancel)
        val cancel = open(ReleaseCancelActivity::class.java)
        TestApp.settle()
        cancel.viewBinding.etInputContent.setText("投放区域选错了")
        tap(cancel.viewBinding.btnSubmit)
        // A typed explanation is not enough; the reason must come from the picker.
        assertEquals("请选取消原因", TestApp.toast())
        tap(cancel.viewBinding.btnReason)
        // Pressing select without moving the wheel takes the reason shown first.
        tap(cancel.window.decorView.findViewById(com.zennedor.library.R.id.select))
        assertEquals("信息填写有误", cancel.viewBinding.btnReason.text.toString())
        addPicture(cancel.viewBinding.rcList, "wrong")
        tap(cancel.viewBinding.btnSubmit)
        TestApp.waitForToast("提交成功")
        assertTrue(cancel.isFinishing)
        // The server's detail moves to state "4", and after a reload the pending row shows the
        // cancelled status.
        assertEquals("4", detail(id)?.state)
        TestApp.waitFor { tab(mine, "待发布广告", 1)[0].tvStatus.text.toString() == "已取消" }
    }

    @Test
    fun j48TopPlacementFirstOffersTheServiceThenSwitchesOnAndOff() {
        verified("13800012003")
        val id = live(ad("同城跑腿"))
        val row = tab(myPublish(), "已发布广告", 1)[0]
        tap(row.btnTop)
        // Without the top service, the top button only offers the service through a dialog, which
        // leads to ServiceTopActivity.
        dialogOk("需开通置顶服务后使用")
        open(ServiceTopActivity::class.java)

        TestApp.server.openTopServiceFor("13800012003")
        // The server change alone does not reach the app, so the cached user data is replaced with
        // a fresh getMyInfo result before tapping again.
        MyApplication.setUserData(api.getMyInfo().blockingFirst().data)
        tap(row.btnTop)
        // Each tap flips the row's checkbox and the ad's openTopService on the server, "1" then
        // "0".
        TestApp.waitFor { row.cbTv.isChecked }
        assertEquals("1", detail(id)!!.openTopService)
        tap(row.btnTop)
        TestApp.waitFor { !row.cbTv.isChecked }
        assertEquals("0", detail(id)!!.openTopService)
    }

    @Test
    fun j49AnExpiredAdIsDeletedOnceConfirmed() {
        verified("13800012004")
        val id = live(ad("旧广告")).also { TestApp.server.expireAd(it) }
        val mine = myPublish()
        tap(tab(mine, "已过期广告", 1)[0].btnDel)
        dialogOk("确定删除？")
        // After the confirm, the expired tab is read again with zero rows asked for.
        tab(mine, "已过期广告", 0)
        // The ad no longer exists on the server, so its detail carries no state.
        assertNull(detail(id)?.state)
    }

    private fun company(): MyCompanyActivity {
        // Grid position 2 leads to the company screen; the wait covers loading the company name.
        AdSteps.grid(2)
        val company = open(MyCompanyActivity::class.java)
        TestApp.waitFor { company.viewBinding.tvContent.text.toString() == "同城科技" }
        return company
    }

    @Test
    fun j43MyCompanyFollowsTheEnterpriseStateAndPublishesAsTheCompany() {
        TestApp.login("13800012005")
        AdSteps.grid(2)
        val settled = open(CompanySettledActivity::class.java)
        TestApp.waitFor { settled.viewBinding.tvContent.text.isNotEmpty() }
        // Before any application, the settled screen points to where to apply.
        assertEquals("请前往该地址申请企业入驻", settled.viewBinding.tvStatusName.text.toString())

        TestApp.server.applyCompany("13800012005", "同城科技", "https://oos-cn.ctyunapi.cn/miaogao/t/logo.png")
        AdSteps.grid(2)
        assertEquals("审核中，请耐心等待", open(CompanySettledActivity::class.java).viewBinding.tvStatusName.text.toString())
        TestApp.server.reviewCompany("13800012005", true)
        // An ad published with publishType "2" shows in the company's own pending tab.
        ad("企业招聘", publishType = "2")
        val company = company()
        assertEquals(listOf("企业招聘"), tab(company, "待发布广告", 1).map { it.tvContent.text.toString() })

        tap(company.viewBinding.btnAdd)
        tap(company.popupRelease.bindingView.tvTxt)
        // The release screen starts after a delay, so the main looper is advanced 400 ms before
        // the started Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val release = app.nextStartedActivity
        assertEquals(ReleaseActivity::class.java.name, release.component?.className)
        assertEquals(listOf("文字广告", "2"), listOf(release.getStringExtra("title"), release.getStringExtra("publishType")))
    }

    @Test
    fun j44EditingTheCompanyNeedsAnIntroductionThenUploadsLogoAndPictures() {
        TestApp.login("13800012006")
        // The company is approved with no logo, which is why a logo is demanded below.
        TestApp.server.applyCompany("13800012006", "同城科技", null)
        TestApp.server.reviewCompany("13800012006", true)
        tap(company().viewBinding.btnEdit)
        val edit = open(CompanyEditActivity::class.java)
        TestApp.settle()
        tap(edit.viewBinding.btnSubmit)
        // The introduction is checked first, then the logo.
        assertEquals("请输入企业介绍", TestApp.toast())

        edit.viewBinding.editContent.setText("本地生活 服务平台")
        addPicture(edit.viewBinding.rvPics, "office")
        // the company has no logo yet
        tap(edit.viewBinding.btnSubmit)
        assertEquals("请选择企业logo", TestApp.toast())
        tap(edit.viewBinding.imgLogo)
        pick("logo")
        tap(edit.viewBinding.btnSubmit)
        TestApp.waitForToast("提交成功")
        assertEquals(101, shadowOf(edit).resultCode)
        val info = api.getCompanyInfo().blockingFirst().data!!
        assertEquals("本地生活服务平台", info.introduce)
        assertTrue(info.logo!!.startsWith("https://oos-cn.ctyunapi.cn/miaogao/"))
        // The pattern allows no comma, so imgs holds exactly one .jpg URL, from the single added
        // picture.
        assertTrue(info.imgs!!.matches(Regex("https://oos-cn\\.ctyunapi\\.cn/miaogao/[^,]+\\.jpg")))
    }
}
