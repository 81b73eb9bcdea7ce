/*
 * Shows a bottom-anchored sheet where the user picks a product spec and a quantity, then adds it
 * to the cart, opens order confirmation, or returns the chosen spec to a caller. show(type, bean)
 * sets which buttons are visible for the mode, fills the price and stock header through showData,
 * and loads the spec list from the server when the bean carries none. The spec view's listener
 * keeps skuData, the selected spec. Every action button needs skuData, a quantity within its stock
 * and a login before it acts. skuData, commodityData and type are shared by all handlers and are
 * reset on each show.
 */
package com.zennedor.mglife.pop

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.ActivityUtils
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.home.ConfirmOrderActivity
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.databinding.PopLayoutSkuBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils
import com.wuhenzhizao.sku.bean.Sku
import com.wuhenzhizao.sku.bean.SkuAttribute
import com.wuhenzhizao.sku.view.OnSkuListener
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import java.math.BigDecimal

class PopupSpecs(context: Context) : BasePopupWindow(context) {

    /**
     * Reused by every joinShopCar call; each call overwrites all five keys, so no value from an
     * earlier request is left behind.
     */
    private val paramMap: HashMap<String, String> = HashMap()
    lateinit var bindingView: PopLayoutSkuBinding

    /**
     * Null means no spec is chosen, and then the three action buttons only toast. It is set by
     * onSkuSelected or by getSpecList's preselection, and cleared by onUnselected and at the start
     * of each show.
     */
    private var skuData: Sku? = null
    private var commodityData: CommodityBean? = null
    /**
     * Mode chosen by show. It is read later by the confirm button to pick its action, and by
     * showData to pick which id is used to fetch specs.
     */
    var type = "1"
    /**
     * Only invoked by the confirm button in mode "3", with the commodity carrying the chosen
     * specsId.
     */
    private var onCallback: OnCallback<in CommodityBean>? = null

    fun setOnCallback(callback: OnCallback<in CommodityBean>?) {
        onCallback = callback
    }

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)//外部点击事件
        setAlignBackground(false)
        popupGravity = Gravity.BOTTOM

        bindingView = PopLayoutSkuBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_layout_sku, null))
        contentView = bindingView.root

        // layoutNum is passed as the view the popup adapts around when the soft keyboard opens.
        setKeyboardAdaptive(true)
        setKeyboardAdaptionMode(bindingView.layoutNum, 589824)
        // When the keyboard hides with an empty quantity field, "1" is restored and the cursor is
        // put after it, so an empty quantity does not persist once editing ends.
        setOnKeyboardChangeListener(object : KeyboardUtils.OnKeyboardChangeListener {
            override fun onKeyboardChange(rect: Rect?, isShow: Boolean) {
                if (!isShow) {
                    if (TextUtils.isEmpty(bindingView.etNum.text.toString())) {
                        bindingView.etNum.setText("1")
                        bindingView.etNum.setSelection(1)
                    }
                }
            }
        })
    }

    /*
     * @param type
     *  1 添加进购物车
     *  2 立即购买
     *  3 选择规格后回调
     *  5 仅展示规格
     *  其他 显示加入购物车和立即购买按钮
     * @param commodityBean  商品信息
     */
    fun show(type: String) {
        // Passing null also sets commodityData to null, so showData does nothing and the header
        // and spec list keep whatever they showed before.
        show(type, null)
    }

    @SuppressLint("SetTextI18n")
    fun show(type: String, commodityBean: CommodityBean?) {
        // The previous selection is dropped so a spec must be chosen again for this showing.
        skuData = null
        this.type = type
        commodityData = commodityBean

        // Modes "1" and "2" differ only in what the confirm button does. Neither touches
        // layoutNum, so its visibility stays as the previous show call left it; for example, it
        // stays hidden after a mode "3" call.
        when (type) {
            "1" -> {
                bindingView.btnAddCar.visibility = View.GONE
                bindingView.btnBuy.visibility = View.GONE
                bindingView.btnConfirm.visibility = View.VISIBLE
            }

            "2" -> {
                bindingView.btnAddCar.visibility = View.GONE
                bindingView.btnBuy.visibility = View.GONE
                bindingView.btnConfirm.visibility = View.VISIBLE
            }

            "3" -> {
                bindingView.btnAddCar.visibility = View.GONE
                bindingView.btnBuy.visibility = View.GONE
                bindingView.layoutNum.visibility = View.GONE
                bindingView.btnConfirm.visibility = View.VISIBLE
            }

            "5" -> {
                bindingView.btnAddCar.visibility = View.GONE
                bindingView.btnBuy.visibility = View.GONE
                bindingView.layoutNum.visibility = View.GONE
                bindingView.btnConfirm.visibility = View.GONE
            }

            else -> {
                bindingView.btnAddCar.visibility = View.VISIBLE
                bindingView.btnBuy.visibility = View.VISIBLE
                bindingView.layoutNum.visibility = View.VISIBLE
                bindingView.btnConfirm.visibility = View.GONE
            }
        }
        showData(commodityData)

        // Calling show while the popup is open closes it instead, after the views above have
        // already been updated.
        if (isShowing) {
            dismiss()
            return
        }
        showPopupWindow()
    }

    @SuppressLint("SetTextI18n")
    private fun showData(skuBean: CommodityBean?) {
        if (skuBean != null) {
            ImageLoadUtils.showImageViewNomer(context, skuBean.cover, bindingView.ivCover)
            // ROUND_DOWN drops digits past two decimals without rounding, e.g. 12.349 shows as
            // ¥12.34; a null price shows as ¥0.
            bindingView.tvPrice.text = "¥" + (skuBean.minSellPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
            bindingView.tvOldPrice.text = "¥" + (skuBean.maxOriginalPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
            bindingView.tvStock.text = "库存数量：" + (skuBean.remainStock ?: 0) + "件"

            // A spec list already on the bean is used directly. Otherwise it is fetched, keyed by
            // goodsId in mode "3" and by id in every other mode.
            if (skuBean.specsList != null) {
                bindingView.skuView.setSkuList(skuBean.specsList)
            } else {
                if (type == "3") {
                    getSpecList(skuBean, skuBean.goodsId ?: "")
                } else {
                    getSpecList(skuBean, skuBean.id ?: "")
                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Assigning flags replaces every existing paint flag with just strike-through and
        // anti-aliasing.
        bindingView.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        bindingView.btnCancel.setOnClickListener {
            dismiss()
        }

        bindingView.btnAddCar.setOnClickListener {
            if (skuData == null) {
                IToastUtils.showToast("请选择规格")
                return@setOnClickListener
            }
            // An empty quantity becomes "1", as when the keyboard hides. Quantity above the
            // selected spec's stock (or too large to be a number) is refused; a null stock counts
            // as 0, so any positive quantity is refused then.
            if (TextUtils.isEmpty(bindingView.etNum.text)) bindingView.etNum.setText("1")
            if (bindingView.etNum.text?.toString()?.toIntOrNull() ?: Int.MAX_VALUE > skuData?.remainStock ?: 0) {
                IToastUtils.showToast("库存不足")
                return@setOnClickListener
            }
            // Stops here whenever AppUtils.isLoginToLogin returns false.
            if (!AppUtils.isLoginToLogin(context)) {
                return@setOnClickListener
            }

            // The popup closes before the request is sent; joinShopCar's success handler calls
            // dismiss again.
            dismiss()
            joinShopCar()
        }

        bindingView.btnBuy.setOnClickListener {
            if (skuData == null) {
                IToastUtils.showToast("请选择规格")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(bindingView.etNum.text)) bindingView.etNum.setText("1")
            if (bindingView.etNum.text?.toString()?.toIntOrNull() ?: Int.MAX_VALUE > skuData?.remainStock ?: 0) {
                IToastUtils.showToast("库存不足")
                return@setOnClickListener
            }

            if (!AppUtils.isLoginToLogin(context)) {
                return@setOnClickListener
            }
            dismiss()

            // buyNum is passed as the raw text of the field, already checked above to be a number
            // no larger than the spec's stock.
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra("ids", skuData?.id)
            intent.putExtra("goodId", commodityData?.id)
            intent.putExtra("objId", commodityData?.objId)
            intent.putExtra("type", commodityData?.type)
            intent.putExtra("fromType", "0")
            intent.putExtra("buyNum", bindingView.etNum.text?.toString() ?: "1")
            context.startActivity(intent)
        }

        bindingView.btnConfirm.setOnClickListener {
            if (skuData == null) {
                IToastUtils.showToast("请选择规格")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(bindingView.etNum.text)) bindingView.etNum.setText("1")
            if (bindingView.etNum.text?.toString()?.toIntOrNull() ?: Int.MAX_VALUE > skuData?.remainStock ?: 0) {
                IToastUtils.showToast("库存不足")
                return@setOnClickListener
            }
            if (!AppUtils.isLoginToLogin(context)) {
                return@setOnClickListener
            }

            // In mode "1" the cart request is sent and the popup closes at the end of this handler
            // without waiting for the reply. Modes other than "1", "2" and "3" only close the
            // popup.
            when (type) {
                "1" -> {
                    joinShopCar()
                }

                "2" -> {
                    val intent = Intent(context, ConfirmOrderActivity::class.java)
                    intent.putExtra("ids", skuData?.id)
                    intent.putExtra("goodId", commodityData?.id)
                    intent.putExtra("objId", commodityData?.objId)
                    intent.putExtra("type", commodityData?.type)
                    intent.putExtra("fromType", "0")
                    intent.putExtra("buyNum", bindingView.etNum.text?.toString() ?: "1")
                    context.startActivity(intent)
                }

                "3" -> {
                    // This writes into the same CommodityBean object handed to show, so the
                    // caller's object now carries the chosen spec id.
                    commodityData?.specsId = skuData?.id
                    onCallback?.callback(commodityData)
                }

                else -> {}
            }
            dismiss()
        }

        bindingView.skuView.setListener(object : OnSkuListener {
            @SuppressLint("SetTextI18n")
            override fun onSkuSelected(sku: Sku?) {
                // Any new selection resets the quantity to 1. Unlike showData, these prices are
                // printed as the Sku holds them, with no two-decimal rounding.
                skuData = sku
                bindingView.etNum.setText("1")
                if (sku != null) {
                    bindingView.tvPrice.text = "¥${sku.sellPrice}"
                    bindingView.tvOldPrice.text = "¥${sku.originPrice}"
                    bindingView.tvStock.text = "库存数量：" + sku.remainStock + "件"
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onUnselected(unselectedAttribute: SkuAttribute?) {
                bindingView.etNum.setText("1")
                // Clearing the selection puts the header back to the commodity-wide minimum price,
                // maximum original price and total stock.
                skuData = null
                val skuBean = commodityData
                if (skuBean != null) {
                    bindingView.tvPrice.text = "¥" + (skuBean.minSellPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                    bindingView.tvOldPrice.text = "¥" + (skuBean.maxOriginalPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                    bindingView.tvStock.text = "库存数量：" + (skuBean.remainStock ?: 0) + "件"
                }

            }

            override fun onSelect(selectAttribute: SkuAttribute?) {
                bindingView.etNum.setText("1")
            }

        })

        // Lowers the quantity by one but never below 1. For example, 3 becomes 2, while at 1 only
        // a toast appears.
        bindingView.btnReduce.setOnClickListener {
            var numStr = bindingView.etNum.text.toString()
            if (TextUtils.isEmpty(numStr)) {
                numStr = "1"
                bindingView.etNum.setText("1")
            }
            val num = numStr.toInt()
            if (num <= 1) {
                IToastUtils.showToast("至少买一件商品哦！")
                return@setOnClickListener
            }

            bindingView.etNum.setText((num - 1).toString())
        }

        bindingView.btnAdd.setOnClickListener {
            // There is no upper bound here; stock is checked only when an action button is
            // pressed. Empty or non-numeric text counts as 0, so the field becomes 1.
            val num = bindingView.etNum.text.toString().toIntOrNull() ?: 0
            bindingView.etNum.setText((num + 1).toString())
        }

    }

    /**
     * 加入购物车
     */
    private fun joinShopCar() {
        // A missing commodity or spec id is sent as an empty string.
        paramMap["goodsId"] = commodityData?.id ?: ""
        paramMap["type"] = commodityData?.type ?: ""
        paramMap["objId"] = commodityData?.objId ?: ""
        paramMap["specsId"] = skuData?.id ?: ""
        paramMap["num"] = bindingView.etNum.text?.toString() ?: "1"
        HttpRequest.send(context,
            RetrofitUtils.apiServer.joinShopCar(paramMap),
            object : MyObserver<Any>(ActivityUtils.getTopActivity()) {
                override fun onSuccess(data: Any) {
                    // Posts a plain string event so EventBus subscribers can refresh the cart.
                    EventBus.getDefault().post("action_update_shopcar")
                    IToastUtils.showToast("添加成功")
                    dismiss()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Slides the sheet in from the bottom edge.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }

    @SuppressLint("SetTextI18n")
    private fun getSpecList(commodityBean: CommodityBean, id: String) {
        HttpRequest.send(context,
                RetrofitUtils.apiServer.getSpecList(id),
                object : MyObserver<List<Sku>>(ActivityUtils.getTopActivity()) {
                    // A null list changes nothing. The spec whose id equals the commodity's
                    // specsId is preselected and shown in the header; if several match, the last
                    // one wins, and if none match, skuData stays null.
                    override fun onSuccess(data: List<Sku>?) {
                        if (data != null) {
                            bindingView.skuView.setSkuList(data)
                            for (sku in data) {
                                if (sku.id == commodityBean.specsId) {
                                    skuData = sku
                                    bindingView.skuView.setSelectedSku(sku)
                                    bindingView.tvPrice.text = "¥${sku.sellPrice}"
                                    bindingView.tvOldPrice.text = "¥${sku.originPrice}"
                                    bindingView.tvStock.text = "库存数量：" + sku.remainStock + "件"
                                }
                            }
                        }
                    }

                    // Only a toast is shown, so the spec view keeps whatever list it held before.
                    override fun onFailure(e: Throwable, errorMsg: String) {
                        IToastUtils.showToast(errorMsg)
                    }
                })
    }

}
