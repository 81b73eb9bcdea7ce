package com.zennedor.mglife

import android.content.Context
import com.zennedor.mglife.activity.AgreementActivity
import com.zennedor.mglife.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: the README's start command (mvn -B -q test -Dtest=StartApp). Starts the server
 * replacement, starts the app from its launcher as a first start does, and prints what the screens
 * hold: the consent screen, then, after 同意并继续, the main screen. With -Dconsented=true it
 * starts as a later start does, on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        println("server replacement: ${TestApp.server.url()}")
        if (System.getProperty("consented") == "true")
            TestApp.context().getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        val launch = TestApp.context().packageManager.getLaunchIntentForPackage(TestApp.context().packageName)
        var main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        if (main.isFinishing) {
            val consent = Robolectric.buildActivity(AgreementActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            show("first screen: ${consent.javaClass.simpleName}", TestApp.texts(consent))
            consent.viewBinding.btnAgree.performClick()
            main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(consent).nextStartedActivity).setup().get()
        }
        TestApp.settle()
        show("screen: ${main.javaClass.simpleName}", TestApp.texts(main))
    }

    private fun show(title: String, texts: List<String>) {
        println("==== $title")
        texts.forEach { println("  $it") }
    }
}
