package com.zennedor.mglife.activity.personal

import android.app.Activity
import android.app.Dialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.fragment.PersonalFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Steps the account tests share: taps, dialogs, links, the "我的" tab and a picked image. */
object AccountKit {
    /** A tap as a user makes it: the app drops taps closer than 500 ms to the previous one. */
    fun tap(v: View) {
        Thread.sleep(510)
        v.performClick()
    }

    /** A tap that the screen answers at once with the toast [text]. */
    fun tapSays(v: View, text: String) {
        ShadowToast.reset()
        tap(v)
        check(TestApp.toast() == text) { "toast ${TestApp.toast()}, expected $text" }
    }

    /** Taps 确定 in the app's confirm dialog, after checking its question. */
    fun confirm(question: String) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        check(dialog.findViewById<TextView>(com.zennedor.library.R.id.tvTitle).text.toString() == question)
        dialog.findViewById<View>(com.zennedor.library.R.id.btnOk).performClick()
    }

    /** Taps the link of the text that reads [link]. */
    fun tapLink(view: TextView, link: String) {
        val text = view.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == link }
            .onClick(view)
    }

    /** Opens the screen the activity started last. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == cls.name) { "started ${intent.component?.className}" }
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The main screen with the "我的" tab chosen. */
    fun myTab(): Pair<ActivityController<MainActivity>, PersonalFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().viewBinding.btnNavMy.performClick()
        TestApp.settle()
        return main to (main.get() as AppCompatActivity).supportFragmentManager.findFragmentByTag("tab3") as PersonalFragment
    }

    /** A small real picture, as the picker hands over a file. */
    fun picture(name: String): String {
        val file = File(TestApp.context().cacheDir, name)
        file.writeBytes(java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="))
        return file.absolutePath
    }
}
