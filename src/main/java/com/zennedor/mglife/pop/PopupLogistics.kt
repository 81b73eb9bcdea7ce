/*
 * Shows a bottom-anchored popup, half the screen tall, that lists tracking entries for an order
 * and lets the user copy the order's express number. The constructor inflates the layout and sets
 * how the window behaves. onViewCreated then wires the adapter and the copy button to the shared
 * logisticsList and orderData fields. updateLogistics refills that same list in place and
 * refreshes the adapter. show acts as a toggle: calling it while the popup is visible dismisses it
 * instead.
 */
package com.zennedor.mglife.pop

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.library.callback.OnCallback
import com.zennedor.mglife.R
import com.zennedor.mglife.adapter.LogisticsAdapter
import com.zennedor.mglife.bean.LogisticsBean
import com.zennedor.mglife.bean.OrderBean
import com.zennedor.mglife.databinding.PopupLogisticsBinding
import com.zennedor.mglife.utils.AppUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupLogistics : BasePopupWindow {

    lateinit var bindingView : PopupLogisticsBinding
    var onCallback : OnCallback<String>? = null

    private var logisticsAdapter : LogisticsAdapter? = null
    /**
     * Handed to the adapter by reference and never reassigned, only cleared and refilled, so the
     * adapter sees new entries after notifyDataSetChanged.
     */
    private var logisticsList : ArrayList<LogisticsBean> = ArrayList()
    private var orderData : OrderBean? = null

    constructor(context: Context) : super(context) {

        // Integer division: a 1920 px screen gives a 960 px popup.
        setHeight(ScreenUtils.getScreenHeight() / 2)

        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        setPopupGravity(Gravity.BOTTOM)

        bindingView = PopupLogisticsBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.popup_logistics,null)
        )
        contentView = bindingView.root
    }

    fun show(){
        if (isShowing){
            dismiss()
            return
        }
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bindingView.linRoot.setRadius(SizeUtils.dp2px(20f), 3)
        logisticsAdapter = LogisticsAdapter(context,logisticsList)
        bindingView.rvLogistics.adapter = logisticsAdapter
        bindingView.rvLogistics.isFocusable = false
        bindingView.btnCopy.setOnClickListener {
            // orderData is read at click time, so the number from the latest updateLogistics call
            // is copied; with no order or no number, an empty string is passed.
            AppUtils.copy(context,orderData?.expressNumber ?: "")
        }
    }

    /**
     * If logisticsAdapter is still null, the ?. call skips the refresh, but the list is filled
     * anyway, so an adapter built from it later shows the entries.
     */
    fun updateLogistics(orderBean: OrderBean?, list: List<LogisticsBean>?){
        orderData = orderBean
        // A null order or number leaves the label with only its prefix.
        bindingView.tvOrderNo?.text = String.format("快递单号：%s",orderData?.expressNumber ?: "")
        logisticsList.clear()
        // A null list leaves logisticsList empty after the clear above.
        list?.forEach {
            logisticsList.add(it)
        }
        logisticsAdapter?.notifyDataSetChanged()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }
}
