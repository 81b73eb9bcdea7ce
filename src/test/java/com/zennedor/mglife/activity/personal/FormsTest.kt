/*
 * Submits the four forms reached from the "我的" tab grid and checks what the server replacement
 * recorded for each account. Each test logs in and builds its screen from the Intent openFromMyTab
 * returns for its grid position. It first shows the toast for a missing field, then fills the form
 * in. Picked images are simulated by writing small files to the cache dir and inserting their
 * paths into the SelectedImgAdapter's data. Uploads land in the AmazonS3Client test store, where
 * the bytes are read back by key. The customer service test instead reads nested RecyclerViews,
 * the clipboard and a call Intent.
 */
package com.zennedor.mglife.activity.personal

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.services.s3.AmazonS3Client
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.personal.Issue9.layout
import com.zennedor.mglife.activity.personal.Issue9.openFromMyTab
import com.zennedor.mglife.databinding.ItemCustomerListBinding
import com.zennedor.mglife.databinding.ItemCustomerNextListBinding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.zennedor.library.R as LR
import com.zennedor.mglife.TestApp.tap

/** J50 feedback, J51 a wish, J52 business cooperation and J23 customer service, from the "我的" tab. */
@RunWith(RobolectricTestRunner::class)
class FormsTest {

    @Before
    fun setUp() = TestApp.start()

    /**
     * Returns the form last recorded for that account. It is read after the success toast, so it
     * is the submission just made.
     */
    private fun sent(account: String) = TestApp.server.submissionsOf(account).last()

    @Test
    fun feedbackNeedsTextAndUploadsThePickedImagesFirstInOrder() {
        TestApp.login("13800009201")
        // Grid position 4 starts the feedback screen, whose submit checks the text before anything
        // else.
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, openFromMyTab(4)).setup().get()
        tap(screen.viewBinding.btnSubmit)
        assertEquals("请输入反馈内容", TestApp.toast())

        screen.viewBinding.editContent.setText(" 页面 很好 ")
        // What the picker hands the grid after a pick: the paths of the picked files
        val images = (1..2).map { n -> File(screen.cacheDir, "pick$n.jpg").apply { writeBytes(byteArrayOf(1, 2, n.toByte())) } }
        val pics = screen.viewBinding.rvPics.adapter as SelectedImgAdapter
        // The paths go in before the grid's last entry, which stays at the end;
        // notifyDataSetChanged rebinds the grid with them.
        pics.getData().addAll(pics.getData().size - 1, images.map { it.path })
        pics.notifyDataSetChanged()
        tap(screen.viewBinding.btnSubmit)
        TestApp.waitForToast("提交成功")
        assertTrue(screen.isFinishing)
        val form = sent("13800009201")
        // The content is stored with every space removed: " 页面 很好 " becomes "页面很好".
        assertEquals(listOf("feedback", "页面很好"), listOf(form["kind"], form["content"]))
        // Uploaded one by one, in the picked order
        val keys = form["imgs"]!!.split(",").map { it.substringAfter("https://oos-cn.ctyunapi.cn/miaogao/") }
        assertEquals(2, keys.size)
        // zip pairs the i-th picked file with the i-th key, so equal bytes prove both the upload
        // and its order.
        for ((image, key) in images.zip(keys)) assertArrayEquals(image.readBytes(), AmazonS3Client.getStoredObject("miaogao", key).readBytes())
    }

    @Test
    fun wishNeedsTheProductAndAZeroQuantityBecomesOne() {
        TestApp.login("13800009202")
        // Grid position 6 starts the wish screen.
        val screen = Robolectric.buildActivity(WishActivity::class.java, openFromMyTab(6)).setup().get()
        val b = screen.viewBinding
        // The quantity 0 is set before the missing-product check; it is sent as "1" at the end.
        b.editNum.setText("0")
        b.editContent.setText("想要新米")
        tap(b.btnSubmit)
        assertEquals("请输入心愿产品", TestApp.toast())

        b.editProduct.setText("有机大米")
        // a picked file gone before its upload stops the submit; taken out, the next submit sends the rest once
        val pics = b.rvPics.adapter as SelectedImgAdapter
        val photo = File(screen.cacheDir, "rice.jpg").apply { writeBytes(byteArrayOf(7)) }
        // gone.jpg is never written, so its upload fails. Both paths are put at the front of the
        // data.
        pics.getData().addAll(0, listOf(photo.path, File(screen.cacheDir, "gone.jpg").path))
        tap(b.btnSubmit)
        TestApp.waitForToast("上传失败")
        TestApp.settle()
        // The failed upload keeps the screen open, and nothing is submitted.
        assertFalse(screen.isFinishing)
        // Index 1 is the unwritten file, so removing it leaves the real photo first.
        pics.getData().removeAt(1)
        // the upload credentials refused (the account frozen meanwhile): the upload says so
        TestApp.server.setFrozen("13800009202", true)
        tap(b.btnSubmit)
        // With the account frozen, the server refuses the upload credentials, which shows a toast
        // different from the one for the absent file.
        TestApp.waitForToast("上传失败，请重试！")
        TestApp.settle()
        TestApp.server.setFrozen("13800009202", false)
        tap(b.btnSubmit)
        TestApp.waitForToast("提交成功")
        assertTrue(screen.isFinishing)
        val form = sent("13800009202")
        assertEquals(listOf("wish", "有机大米", "1", "想要新米"),
            listOf(form["kind"], form["product"], form["num"], form["description"]))
        // Only one URL remains in imgs, so everything after "miaogao/" is a single key.
        assertArrayEquals(photo.readBytes(), AmazonS3Client.getStoredObject("miaogao", form["imgs"]!!.substringAfter("miaogao/")).readBytes())
    }

    @Test
    fun cooperationNeedsTheCompanyAndAValidCodeFetchedForTheUsersPhone() {
        TestApp.login("13800009203")
        // Grid position 7 starts the cooperation screen, which shows the logged-in phone number.
        val screen = Robolectric.buildActivity(BusinessCooperateActivity::class.java, openFromMyTab(7)).setup().get()
        val b = screen.viewBinding
        assertEquals("13800009203", b.tvMyTel.text.toString())
        tap(b.btnSubmit)
        assertEquals("请输入公司名称", TestApp.toast())

        b.editName.setText("同城商贸")
        b.editIndustry.setText("零售")
        b.editPerson.setText("赵六")
        b.editContact.setText("027-8888")
        b.editCode.setText("000000")
        // The server rejects a made-up code, and the screen stays open.
        tap(b.btnSubmit)
        TestApp.waitForToast("验证码错误或已过期")
        assertFalse(screen.isFinishing)

        tap(b.btnCode)
        // Requesting a code changes the code field away from the typed value. The test waits for
        // that before typing the code the server texted.
        TestApp.waitFor { b.editCode.text.toString() != "000000" }
        b.editCode.setText(TestApp.server.textedCode("13800009203"))
        tap(b.btnSubmit)
        TestApp.waitForToast("提交成功")
        assertTrue(screen.isFinishing)
        val form = sent("13800009203")
        // Expected values and form keys are paired by position: verifCode must equal the code just
        // entered, and phoneNum the logged-in account.
        assertEquals(listOf("cooperation", "同城商贸", "零售", "赵六", "027-8888", b.editCode.text.toString(), "13800009203"),
            listOf("kind", "name", "industry", "contactMan", "contactWay", "verifCode", "phoneNum").map { form[it] })
    }

    @Test
    fun customerServiceCopiesAccountsAndDialsAfterTheConfirm() {
        TestApp.login("13800009204")
        // Grid position 5 starts customer service, whose list loads three groups.
        val screen = Robolectric.buildActivity(CustomerServiceActivity::class.java, openFromMyTab(5)).setup().get()
        TestApp.waitFor { screen.viewBinding.rvList.adapter!!.itemCount == 3 }
        // Laying out after the load makes the outer rows and their nested lists attach holders.
        layout(screen)
        val texts = TestApp.texts(screen)
        for (t in listOf("微信号", "mglife_kf01", "售前客服：小助手", "QQ号", "800012345", "客服电话", "4008001234"))
            assertTrue(t, texts.contains(t))
        // Returns the attached rows of the nested list inside the outer row at this group's
        // adapter position.
        fun rows(group: Int): List<ItemCustomerNextListBinding> {
            val outer = screen.viewBinding.rvList.findViewHolderForAdapterPosition(group) as CommonRecyclerHolder
            val inner: RecyclerView = (outer.binding as ItemCustomerListBinding).rvNext
            return (0 until inner.childCount).map { (inner.getChildViewHolder(inner.getChildAt(it)) as CommonRecyclerHolder).binding as ItemCustomerNextListBinding }
        }

        // This is the second row of the first group; its button copies that row's account, not the
        // first one listed.
        val wechat = rows(0)[1]
        assertEquals("复制", wechat.btnCopy.text.toString())
        wechat.btnCopy.performClick()
        TestApp.settle()
        // This toast is utilcode's: its text sits in the toast's own view
        assertEquals(listOf("已复制到剪切板"), TestApp.texts(ShadowToast.getLatestToast().view!!))
        val clip = TestApp.context().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("mglife_kf02", clip.primaryClip!!.getItemAt(0).text.toString())

        val phone = rows(2)[0]
        assertEquals("拨打", phone.btnCopy.text.toString())
        // The permission is granted before the tap, so the call can start once the confirm is
        // accepted.
        shadowOf(TestApp.context() as android.app.Application).grantPermissions(Manifest.permission.CALL_PHONE)
        phone.btnCopy.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(TestApp.texts(confirm.window!!.decorView).contains("确认拨打电话?"))
        // Nothing starts before the confirm is accepted.
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
        confirm.findViewById<View>(LR.id.btnOk).performClick()
        val call = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:4008001234", call.dataString)
        // Dialing leaves the screen open.
        assertFalse(screen.isFinishing)
    }
}
