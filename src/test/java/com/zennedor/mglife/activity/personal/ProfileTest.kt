/*
 * Covers the profile screen: saving the nickname and avatar, changing the phone with codes for
 * both numbers, and logging out. openProfile gives controllers for MainActivity and the profile
 * screen, along with the tab fragment, for a logged-in account. Tests drive the profile, then stop
 * or destroy it and restart MainActivity to see the tab refresh. Saved values are checked on the
 * server replacement's user record, and uploads in the AmazonS3Client test store.
 */
package com.zennedor.mglife.activity.personal

import android.view.inputmethod.EditorInfo
import com.amazonaws.services.s3.AmazonS3Client
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.LoginActivity
import com.zennedor.mglife.activity.personal.AccountKit.confirm
import com.zennedor.mglife.activity.personal.AccountKit.next
import com.zennedor.mglife.activity.personal.AccountKit.openProfile
import com.zennedor.mglife.activity.personal.AccountKit.pick
import com.zennedor.mglife.activity.personal.AccountKit.tapSays
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import com.zennedor.mglife.TestApp.tap

/** J05 profile, J06 change phone, J08 log out. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun setUp() {
        TestApp.start()
        // Storage permission is granted before each test, ahead of the image pick in the avatar
        // test.
        AccountKit.grantStorage()
    }

    private fun user(account: String) = TestApp.server.userByAccount(account)!!

    @Test
    fun nicknameAndAvatarAreSaved() {
        val (main, tab, info) = openProfile("13800005201")
        val b = info.get().viewBinding
        // The phone is masked, keeping the first three and last four digits.
        assertEquals("138****5201", b.btnTel.text.toString())
        b.editName.setText("小林")
        // The nickname is saved from the keyboard's go action, not from a button.
        b.editName.onEditorAction(EditorInfo.IME_ACTION_GO)
        TestApp.waitFor { user("13800005201")["nickname"] == "小林" }

        // The old avatar value is kept so the wait can detect the new URL.
        val before = user("13800005201")["headImg"]
        val picked = pick(b.btnHead, "head.png", cropped = true)
        TestApp.waitFor { user("13800005201")["headImg"] != before }
        val head = user("13800005201")["headImg"] as String
        assertTrue(head.startsWith("https://oos-cn.ctyunapi.cn/miaogao/android-") && head.endsWith(".png"))
        // The object key is everything after the URL's last slash.
        val stored = AmazonS3Client.getStoredObject("miaogao", head.substringAfterLast('/'))
        assertArrayEquals(File(picked).readBytes(), stored.readBytes())
        // The avatar upload leaves the saved nickname unchanged.
        assertEquals("小林", user("13800005201")["nickname"])

        // Destroying the profile and resuming MainActivity shows the tab reloading the new
        // nickname.
        info.pause().stop().destroy()
        main.restart().start().resume()
        TestApp.waitFor { tab.viewBinding.tvNickname.text.toString() == "小林" }
    }

    @Test
    fun changePhoneWithCodesForBothNumbers() {
        val (_, _, info) = openProfile("13800005202")
        tap(info.get().viewBinding.btnTel)
        info.pause().stop()
        val change = next(info.get(), ChangeTelActivity::class.java).get()
        val b = change.viewBinding
        assertEquals("13800005202", b.tvOldTel.text.toString())
        tap(b.btnOldCode)
        TestApp.waitFor { TestApp.server.textedCode("13800005202") != null }
        TestApp.settle()
        b.editOldCode.setText(TestApp.server.textedCode("13800005202"))
        // With the old code entered, both requesting a code and submitting still need the new
        // number.
        tapSays(b.btnCode, "请输入新手机号")
        tapSays(b.btnSubmit, "请输入新手机号")

        b.editTel.setText("13800005203")
        tap(b.btnCode)
        TestApp.waitFor { TestApp.server.textedCode("13800005203") != null }
        TestApp.settle()
        // As at login, the new code is not filled in for the user.
        assertEquals("", b.editCode.text.toString())
        b.editCode.setText(TestApp.server.textedCode("13800005203"))
        tap(b.btnSubmit)
        TestApp.waitForToast("修改成功")
        // The account moves to the new number; the old one no longer exists on the server.
        assertNull(TestApp.server.userByAccount("13800005202"))
        assertNotNull(TestApp.server.userByAccount("13800005203"))

        info.restart().start().resume()
        assertEquals("138****5203", info.get().viewBinding.btnTel.text.toString())
    }

    @Test
    fun logoutClearsTheTokenAndOpensLogin() {
        val (main, tab, info) = openProfile("13800005204")
        tap(info.get().viewBinding.btnLogout)
        confirm("确定退出登录？")
        // Both stored tokens are cleared.
        assertEquals("", SharedPreferencesUtils.getParam("token", ""))
        assertEquals("", SharedPreferencesUtils.getParam("tokenIm", ""))
        assertTrue(info.get().isFinishing)
        next(info.get(), LoginActivity::class.java)

        main.restart().start().resume()
        TestApp.settle()
        assertEquals("登录/注册", tab.viewBinding.tvNickname.text.toString())
        // Logged out, the balance reads "0", not the "0.00" a logged-in user sees.
        assertEquals("0", tab.viewBinding.tvBalance.text.toString())
    }
}
