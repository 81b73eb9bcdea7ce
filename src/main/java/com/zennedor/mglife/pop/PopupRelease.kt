/*
 * Offers three advert types in a transparent popup that slides down from the top. Each entry
 * dismisses the popup and, 400 ms later, starts ReleaseActivity with a title and the current
 * publishType in its extras. publishType defaults to "1" and is replaced by setData. The delayed
 * task reads the field only when it runs, so the value sent is whatever setData last stored before
 * launch.
 */
package com.zennedor.mglife.pop

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.zennedor.library.callback.IClickListener
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.advert.ReleaseActivity
import com.zennedor.mglife.databinding.PopLayoutReleaseBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupRelease : BasePopupWindow {

    lateinit var bindingView : PopLayoutReleaseBinding
    /**
     * Kept so the delayed tasks can still start the activity after the popup has been dismissed.
     */
    lateinit var popContext : Context
    private var publishType : String = "1"

    constructor(context: Context) : super(context) {

        popContext = context

        setBackPressEnable(true)
        setOutSideDismiss(true)
        setBackgroundColor(Color.TRANSPARENT);
        setAlignBackground(false)
        setPopupGravity(Gravity.BOTTOM)

        bindingView = PopLayoutReleaseBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.pop_layout_release,null)
        )
        contentView = bindingView.root
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bindingView.tvTxt.setOnClickListener {
            dismiss()
            // Handler() with no argument binds to the calling thread's Looper; click handlers run
            // on the UI thread, so the activity is started there 400 ms later.
            Handler().postDelayed({
                val intent = Intent(popContext,ReleaseActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title","文字广告")
                // publishType is read here when the task runs, not at tap time, so a setData call
                // between the tap and the launch changes what is sent.
                bundle.putString("publishType",publishType)
                intent.putExtras(bundle)
                popContext.startActivity(intent)
            },400)
        }
        bindingView.tvImageTxt.setOnClickListener(object : IClickListener{
            override fun onClickView(view: View?) {
                dismiss()
                Handler().postDelayed({
                    val intent = Intent(popContext,ReleaseActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("title","图文广告")
                    bundle.putString("publishType",publishType)
                    intent.putExtras(bundle)
                    popContext.startActivity(intent)
                },400)
            }
        })
        bindingView.tvVideo.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                dismiss()
                Handler().postDelayed({
                    val intent = Intent(popContext,ReleaseActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("title","视频广告")
                    bundle.putString("publishType",publishType)
                    intent.putExtras(bundle)
                    popContext.startActivity(intent)
                    dismiss()
                },400)
            }
        })
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in from the top edge on show and back toward it on dismiss.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow()
    }

    /**
     * Sets the type that all three entries forward to ReleaseActivity; the string is passed on
     * unchecked.
     */
    fun setData(type: String){
        publishType = type
    }
}
