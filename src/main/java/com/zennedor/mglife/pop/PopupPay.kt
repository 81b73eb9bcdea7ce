/*
 * Presents a bottom popup where the user picks one of two payment buttons and confirms. The two
 * buttons behave as a radio pair, because each click handler checks its own button and unchecks
 * the other. On confirm, the checked button maps to a code string, the popup dismisses, and the
 * code goes to the callback set through setOnCallback. If neither button is checked, only a toast
 * is shown and the popup stays open.
 */
package com.zennedor.mglife.pop

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.databinding.PopLayoutPayBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupPay : BasePopupWindow {

    lateinit var bindingView : PopLayoutPayBinding
    /**
     * The in-projection lets callers pass a callback typed for any supertype of String, such as
     * OnCallback<Any>.
     */
    private var onCallback : OnCallback<in String>? = null

    fun setOnCallback(callback: OnCallback<in String>?) {
        onCallback = callback
    }

    constructor(context: Context) : super(context) {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        setPopupGravity(Gravity.BOTTOM)

        bindingView = PopLayoutPayBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.pop_layout_pay,null)
        )
        contentView = bindingView.root
    }

    /**
     * Toggles: a second call while the popup is visible closes it instead of showing it again.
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
        bindingView.btnWxPay.setOnClickListener {
            bindingView.btnWxPay.isChecked = true
            bindingView.btnAlipayPay.isChecked = false
        }
        bindingView.btnAlipayPay.setOnClickListener {
            bindingView.btnWxPay.isChecked = false
            bindingView.btnAlipayPay.isChecked = true
        }
        bindingView.btnPay.setOnClickListener {
            // btnWxPay is tested first, so if both buttons were checked the code would be "0";
            // with neither checked the result is empty.
            val value = when {
                bindingView.btnWxPay.isChecked -> {
                    "0"
                }
                bindingView.btnAlipayPay.isChecked -> {
                    "1"
                }
                else -> {
                    ""
                }
            }
            if (TextUtils.isEmpty(value)) {
                IToastUtils.showToast("请选择支付方式")
                return@setOnClickListener
            }
            // dismiss runs before the callback, so the popup is already closing when the caller
            // handles the chosen code.
            dismiss()
            onCallback?.callback(value)
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }
}
