package com.zennedor.mglife.activity.personal

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.fragment.PersonalFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64
import com.zennedor.mglife.TestApp.tap

/** Steps the account tests share: taps, dialogs, links, the "我的" tab and a picked image. */
object AccountKit {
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

    /** Opens the screen of that class that the app started last. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): ActivityController<T> {
        val started = generateSequence { shadowOf(from).nextStartedActivity }.toList()
        val intent = started.lastOrNull { it.component?.className == cls.name }
        checkNotNull(intent) { "started ${started.map { it.component?.className }}" }
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The main screen with the "我的" tab chosen. */
    fun myTab(): Pair<ActivityController<MainActivity>, PersonalFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().viewBinding.btnNavMy.performClick()
        TestApp.settle()
        return main to (main.get() as AppCompatActivity).supportFragmentManager.findFragmentByTag("tab3") as PersonalFragment
    }

    /**
     * Taps the view that opens the picture picker and picks a small real picture, handing it to the
     * app's result listener as the picker does: cropped (cutPath) or compressed (compressPath; the
     * picker's Luban gives a picture under its size limit back as it is, at the same path).
     */
    fun pick(v: View, name: String, cropped: Boolean): String {
        val file = File(TestApp.context().cacheDir, name)
        file.writeBytes(Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="))
        val media = LocalMedia()
        media.path = file.absolutePath
        media.realPath = file.absolutePath
        media.mimeType = "image/png"
        if (cropped) { media.isCut = true; media.cutPath = file.absolutePath }
        else { media.isCompressed = true; media.compressPath = file.absolutePath }
        PictureSelectionConfig.listener = null
        tap(v)
        PictureSelectionConfig.listener.onResult(mutableListOf(media))
        return file.absolutePath
    }

    /** Logs in and opens the profile from the "我的" tab: the main screen, the tab, the profile. */
    fun openProfile(account: String): Triple<ActivityController<MainActivity>, PersonalFragment, ActivityController<MyInfoActivity>> {
        TestApp.login(account)
        val (main, tab) = myTab()
        tap(tab.viewBinding.btnUser)
        main.pause().stop()
        return Triple(main, tab, next(main.get(), MyInfoActivity::class.java))
    }

    /** Grants the storage permissions the picker is opened behind. */
    fun grantStorage() = shadowOf(TestApp.context() as Application)
        .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
