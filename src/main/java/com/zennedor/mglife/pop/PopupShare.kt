/*
 * Displays a share layout in a transparent, bottom-anchored popup that slides up from the bottom
 * and back down. The constructor inflates the layout and lets a back press or an outside touch
 * dismiss it. No click handling is attached here, so callers reach the layout's views through the
 * public bindingView.
 */
package com.zennedor.mglife.pop

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.zennedor.mglife.R
import com.zennedor.mglife.databinding.PopLayoutShareBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupShare : BasePopupWindow {

    lateinit var bindingView : PopLayoutShareBinding

    constructor(context: Context) : super(context) {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        // A transparent background leaves no tint behind the popup.
        setBackgroundColor(Color.TRANSPARENT);
        setAlignBackground(false)
        setPopupGravity(Gravity.BOTTOM)

        bindingView = PopLayoutShareBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.pop_layout_share,null)
        )
        contentView = bindingView.root
    }

    /**
     * Toggles visibility: calling it while the popup is showing dismisses it and returns.
     */
    fun show(){
        if (isShowing){
            dismiss()
            return
        }
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }
}
