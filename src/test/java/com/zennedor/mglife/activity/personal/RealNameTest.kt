/*
 * Robolectric tests of the real-name screen against the server replacement. Each test fills in the
 * name and ID number and picks pictures through AccountKit.pick, then submits. It then reads back
 * what was stored, both through the app's own Retrofit API and from the S3 client's stored
 * objects. The first test follows a submission through pending review to approval and on to the
 * profile tab's badge. The second walks the validation messages in order, then resubmits after a
 * rejection.
 */
package com.zennedor.mglife.activity.personal

import android.view.View
import com.amazonaws.services.s3.AmazonS3Client
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.personal.AccountKit.next
import com.zennedor.mglife.activity.personal.AccountKit.openProfile
import com.zennedor.mglife.activity.personal.AccountKit.pick
import com.zennedor.mglife.activity.personal.AccountKit.tapSays
import com.zennedor.mglife.http.RetrofitUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.zennedor.mglife.TestApp.tap

/** J07 real name. */
@RunWith(RobolectricTestRunner::class)
class RealNameTest {

    @Before
    fun setUp() {
        TestApp.start()
        // Storage permission is granted before each test, ahead of any picture pick.
        AccountKit.grantStorage()
    }

    /** The real-name record as the app reads it. */
    private fun record() = RetrofitUtils.getApiServer().getAuthReal().blockingFirst().data!!

    /**
     * Only the part of the URL after the last slash is used as the key in the "miaogao" bucket, so
     * a URL ending in /miaogao/a.jpg reads the object stored under a.jpg.
     */
    private fun stored(url: String) = AmazonS3Client.getStoredObject("miaogao", url.substringAfterLast('/')).readBytes()

    /**
     * Builds a fresh real-name screen through the full lifecycle and lets pending work settle, so
     * it shows whatever state the server now holds for the logged-in account.
     */
    private fun open(): AuthenticActivity {
        val auth = Robolectric.buildActivity(AuthenticActivity::class.java).setup().get()
        TestApp.settle()
        return auth
    }

    @Test
    fun realNameIsSubmittedThenShowsItsReview() {
        // main is kept as a controller so it can be restarted at the end, which makes the profile
        // tab reload.
        val (main, tab, info) = openProfile("13800005301")
        tap(info.get().viewBinding.btnRealAuth)
        // The activity that the info screen's tap started is built from the intent it sent.
        val auth = next(info.get(), AuthenticActivity::class.java).get()
        TestApp.settle()
        val b = auth.viewBinding
        b.editName.setText("张三")
        b.editCardNo.setText("11010519491231002X")
        val gh = pick(b.imgGH, "gh.png", cropped = false)
        val rx = pick(b.imgRX, "rx.png", cropped = false)
        // The certificate list must be measured and laid out before its view holders exist;
        // without this findViewHolderForAdapterPosition returns null and the !! throws.
        b.rcList.measure(0, 0)
        b.rcList.layout(0, 0, 1080, 400)
        // The first certificate row's "layout" view is the target of the pick.
        val cert = pick(b.rcList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.zennedor.library.R.id.layout), "cert.png", cropped = false)
        tap(b.btnSubmit)
        // The success toast comes only after the uploads and the save, so waiting for it orders
        // the checks below after the server write.
        TestApp.waitForToast("提交成功")
        assertTrue(auth.isFinishing)
        val sent = record()
        // A checkState of "0" is what a pending submission reads as.
        assertEquals("0" to "张三", sent.checkState to sent.fullname)
        // Each picked file's bytes must equal the object stored under the URL sent for it.
        assertArrayEquals(File(gh).readBytes(), stored(sent.idcardNef!!))
        assertArrayEquals(File(rx).readBytes(), stored(sent.idcardPf!!))
        assertArrayEquals(File(cert).readBytes(), stored(sent.certificate!!))

        // Reopening while review is pending hides the submit button and locks the name field.
        val pending = open().viewBinding
        assertEquals(View.GONE, pending.btnSubmit.visibility)
        assertFalse(pending.editName.isEnabled)

        // The operator approves on the server replacement; the next screen opened reads the new
        // state.
        TestApp.server.reviewRealName("13800005301", true, null)
        val approved = open().viewBinding
        assertEquals("审核成功", approved.tvApplyStatus.text.toString())
        assertEquals("11010519491231002X", approved.tvCardNo.text.toString())
        // The main screen is restarted so the profile tab refetches, and waitFor polls until the
        // tag shows the verified text.
        main.restart().start().resume()
        TestApp.waitFor { tab.viewBinding.tvTag.text.toString() == "已实名" }
    }

    @Test
    fun realNameStopsAtEachMistakeAndCanBeSentAgainAfterRejection() {
        TestApp.login("13800005302")
        val b = open().viewBinding
        // tapSays taps and expects the given toast, so the checks run in this order: name, ID
        // number present, ID number format, emblem-side picture.
        tapSays(b.btnSubmit, "请输入真实姓名")
        b.editName.setText("李四")
        tapSays(b.btnSubmit, "请输入身份证号码")
        b.editCardNo.setText("110105194912310021")
        // This number differs from the accepted one only in its last character, and it is rejected
        // by the format check.
        tapSays(b.btnSubmit, "请输入正确的身份证号码")
        b.editCardNo.setText("11010519491231002X")
        tapSays(b.btnSubmit, "请上传身份证国徽面")
        pick(b.imgGH, "gh2.png", cropped = false)
        // a picked certificate is uploaded on each submit before the checks, and sent once
        b.rcList.measure(0, 0)
        b.rcList.layout(0, 0, 1080, 400)
        pick(b.rcList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.zennedor.library.R.id.layout), "cert2.png", cropped = false)
        // Toasts from the earlier taps are cleared before this submit, whose answer is awaited
        // below.
        ShadowToast.reset()
        tap(b.btnSubmit)
        TestApp.waitForToast("请上传身份证人像面")
        pick(b.imgRX, "rx2.png", cropped = false)
        tap(b.btnSubmit)
        TestApp.waitForToast("提交成功")
        val first = record()
        // The certificate field is a comma-separated list; one entry after two submits shows the
        // picture went up once.
        assertEquals(1, first.certificate!!.split(",").size)

        // Rejected: the reason is shown, and sending again reuses the pictures already uploaded
        TestApp.server.reviewRealName("13800005302", false, "照片不清晰")
        val again = open()
        assertEquals("审核失败", again.viewBinding.tvApplyStatus.text.toString())
        tap(again.viewBinding.btnReason)
        // The reason dialog is read from the latest dialog's window text.
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("原因:照片不清晰"))
        // the certificate taken out is not sent again
        again.viewBinding.rcList.measure(0, 0)
        again.viewBinding.rcList.layout(0, 0, 1080, 400)
        // The first certificate row's delete button removes the one that was uploaded.
        tap(again.viewBinding.rcList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.zennedor.library.R.id.btnDel))
        ShadowToast.reset()
        tap(again.viewBinding.btnSubmit)
        TestApp.waitForToast("提交成功")
        val second = record()
        assertEquals("0", second.checkState)
        // With the certificate removed, the resubmission sends none.
        assertTrue(second.certificate.isNullOrEmpty())
        // Both ID pictures keep the URLs from the first submission, so they were reused rather
        // than uploaded again.
        assertEquals(first.idcardNef to first.idcardPf, second.idcardNef to second.idcardPf)
    }
}
