package com.zennedor.mglife

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import appserver.AppServer
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.tools.DoubleUtils
import com.zennedor.library.utils.FastDoubleClick
import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.mglife.bean.UserBean
import com.zennedor.mglife.http.HttpUrls
import com.zennedor.mglife.http.RetrofitUtils
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * What the tests share: the server replacement (one per test JVM, on a free port, which the app's
 * "mglife.api.host" setting points at), consent, logging in, and waiting for answers.
 */
object TestApp {
    val server: AppServer by lazy {
        AppServer.start(0).also { System.setProperty("mglife.api.host", it.url()) }
    }

    /** The app after consent on an earlier start, pointed at the server. */
    fun start() {
        server
        // utilcode's list of open screens (ActivityUtils) follows this test's application, as its
        // file provider sets it up when a device starts the app (Robolectric starts no provider)
        Utils.init(context() as Application)
        // a start is a new process: screens that an earlier test left open hear no event of this one
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        context().getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        SharedPreferencesUtils.setParam("token", "")
        MyApplication.setUserData(null)
    }

    fun context(): Context = RuntimeEnvironment.getApplication()

    /** Logs the account in through the app's own HttpService, as LoginActivity does. */
    fun login(account: String): UserBean {
        val api = RetrofitUtils.getApiServer()
        val time = api.getTimestamp(account).blockingFirst().data
        api.getCode(mapOf("account" to account, "secret" to MD5Utils.MD5(account + time + HttpUrls.SIGN_SALT))).blockingFirst()
        val code = server.textedCode(account)
        val user = api.login(account, code, "0").blockingFirst().data.user!!
        SharedPreferencesUtils.setParam("token", user.token)
        SharedPreferencesUtils.setParam("tokenIm", user.tradeToken)
        MyApplication.setUserData(user)
        return user
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    fun waitFor(timeoutMs: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Lets every request in flight finish. */
    fun settle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap as a user makes it: not within the app's 500 ms guard against double taps, nor the picker's 800 ms one; whether a listener took it. */
    fun tap(v: View): Boolean {
        for (guard in listOf(FastDoubleClick::class.java, DoubleUtils::class.java))
            guard.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        return v.performClick()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun waitForToast(text: String) = waitFor { toast() == text }

    /** Every text shown in the view tree, in order. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
