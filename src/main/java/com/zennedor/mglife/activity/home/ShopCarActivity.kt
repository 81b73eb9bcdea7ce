/*
 * Shows the user's shopping cart as two nested lists, purchasable goods and expired goods, and
 * lets the user select goods, change quantities, delete them or go on to order confirmation. A
 * load fetches the cart, stores the response in shopcarBean, fills both shop-level adapters and
 * resets the selection, and each shop row builds its own goods adapter for its items. The
 * selection lives in selectMap, keyed by goods id, and every change to it is followed by
 * updateSelectData, which recomputes the total, rebuilds selectIds and sets the select-all box. A
 * manage toggle switches both lists to mode "3" for multi-delete, and an EventBus command can
 * force a reload.
 */
package com.zennedor.mglife.activity.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.FastDoubleClick
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.bean.ObjBean
import com.zennedor.mglife.bean.ShopcarBean
import com.zennedor.mglife.databinding.ActivityShopcarBinding
import com.zennedor.mglife.databinding.ItemLayoutShopcarBinding
import com.zennedor.mglife.databinding.ItemLayoutShopcarGoodsBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.pop.PopupSpecs
import com.zennedor.mglife.utils.FontUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopCarActivity : BasicActivity<ActivityShopcarBinding>() {

    /**
     * Spec popup for a goods row; its callback result is saved to the server through editShopCar.
     */
    lateinit var popupSpecs: PopupSpecs
    /**
     * Adapter for purchasable goods; it runs in mode "1" normally and mode "3" while managing.
     */
    lateinit var adapter: ShopCarAdapter
    /**
     * Adapter for expired goods; it runs in mode "2" normally and mode "3" while managing.
     */
    lateinit var adapterExpire: ShopCarAdapter
    /**
     * Last cart response; updateSelectData reads its totalNum and invalidGoodsList to decide
     * whether everything is selected.
     */
    var shopcarBean: ObjBean? = null
    /**
     * Current selection keyed by goods id, holding the goods objects whose sellPrice and num feed
     * the total; goods without an id are stored under the empty key, so several of them collapse
     * into one entry.
     */
    val selectMap = HashMap<String, CommodityBean>()
    /**
     * Ids of the selected goods, rebuilt from selectMap only inside updateSelectData; the order
     * button joins them with commas for either deleting or ordering.
     */
    val selectIds = ArrayList<String>()

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // The check keeps a repeated initView from registering twice; onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        popupSpecs = PopupSpecs(this)
        adapter = ShopCarAdapter("1")
        viewBinding.rcList.setAdapter(adapter)
        adapterExpire = ShopCarAdapter("2")
        viewBinding.rcListExpire.setAdapter(adapterExpire)

        FontUtils.setPartColor(
            this, viewBinding.tvTotalMoney, Color.parseColor("#333333"),
            "合计：￥0", "合计："
        )

        viewBinding.refreshLayout.setOnRefreshListener {
            getShopcarList()
        }
        getShopcarList()

        // The popup result copies num into tempNum because editShopCar sends tempNum; passing no
        // callback makes a successful save reload the whole cart instead of patching the row.
        popupSpecs.setOnCallback(object : OnCallback<CommodityBean?> {
            override fun callback(t: CommodityBean?) {
                if (t != null)
                    editShopCar(t.apply { tempNum = num }, null)
            }
        })
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnManage.setOnClickListener {
            // The mode is read from the button label rather than a flag, so the label text and the
            // adapter modes must change together.
            if ("管理" == viewBinding.btnManage.getText()) {
                adapter.setType("3")
                adapterExpire.setType("3")
                viewBinding.btnManage.setText("完成")
                viewBinding.tvTotalMoney.setVisibility(View.INVISIBLE)
                viewBinding.btnOrder.setText("删除")
            } else {
                adapter.setType("1")
                adapterExpire.setType("2")
                viewBinding.btnManage.setText("管理")
                viewBinding.tvTotalMoney.setVisibility(View.VISIBLE)
                viewBinding.btnOrder.setText("确认支付")
            }
            // The selection is emptied on every toggle, so goods picked in one mode never carry
            // over into a delete or an order in the other.
            selectMap.clear()
            adapter.notifyDataSetChanged()
            adapterExpire.notifyDataSetChanged()
            FontUtils.setPartColor(
                this, viewBinding.tvTotalMoney, Color.parseColor("#333333"),
                "合计:￥0", "合计:"
            )
            // Also empties selectIds, so the order button sees no selection right after switching.
            updateSelectData()
        }
        viewBinding.btnOrder.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // selectIds reflects the last updateSelectData call, which every selection change
                // makes.
                if (selectIds.isEmpty()) {
                    IToastUtils.showToast("请选择商品")
                    return
                } else {
                    // The button label decides between deleting and ordering.
                    if ("删除" == viewBinding.btnOrder.getText().toString()) {
                        CommonDialogUtils.showDialog(
                            this@ShopCarActivity,
                            "确定删除选中内容?",
                            object : OnCallback<String> {
                                override fun callback(t: String) {
                                    // The dialog reports "1" on confirmation; any other value
                                    // leaves the cart unchanged.
                                    if ("1" == t) {
                                        delShopCar(selectIds.joinToString(","))
                                    }
                                }
                            })
                    } else {
                        val bundle = Bundle()
                        // The order screen receives the selected ids comma-joined, with type "1".
                        bundle.putString("ids", selectIds.joinToString(","))
                        bundle.putString("type", "1")
                        mystartActivity(ConfirmOrderActivity::class.java, bundle)
                    }
                }
            }
        })
        viewBinding.cbAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Select-all adds every purchasable goods; expired goods are added only in manage
                // mode, where they have checkboxes. Each shop's goodsList must be non-null here.
                if (viewBinding.cbAll.isChecked() == true) {
                    //选中
                    for (bean: ShopcarBean in adapter.getData()) {
                        for (goods: CommodityBean in bean.goodsList!!) {
                            val key: String = goods.id ?: ""
                            selectMap.put(key, goods)
                        }
                    }
                    if (viewBinding.btnManage.getText() == "完成") {
                        for (bean: ShopcarBean in adapterExpire.getData()) {
                            for (goods: CommodityBean in bean.goodsList!!) {
                                val key: String = goods.id ?: ""
                                selectMap.put(key, goods)
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                    adapterExpire.notifyDataSetChanged()
                    // updateSelectData then re-derives the box from the counts and may uncheck it
                    // again.
                    updateSelectData()
                } else {
                    //取消选中
                    selectMap.clear()
                    adapter.notifyDataSetChanged()
                    adapterExpire.notifyDataSetChanged()
                    FontUtils.setPartColor(
                        this@ShopCarActivity, viewBinding.tvTotalMoney,
                        Color.parseColor("#333333"),
                        "合计:￥0", "合计:"
                    )
                    updateSelectData()
                }
            }
        })
    }

    //刷新数据
    fun updateSelectData() {
        // Sums sellPrice × num over the selection, with num taken as 1 when missing and a missing
        // price counted as 0. Example:
        // 12.345 × 2 = 24.690, shown as 24.69 after the round-down below.
        var acc = BigDecimal.ZERO
        for (entry in selectMap.entries) {
            val bean = entry.value
            val price = bean?.sellPrice
                ?.multiply(BigDecimal((entry.value?.num?.toInt() ?: 1)))
            acc = acc.add(price ?: BigDecimal.ZERO)
        }
        // selectIds follows HashMap iteration order, not the order in which goods were picked.
        selectIds.clear()
        for (s: CommodityBean in selectMap.values) {
            val id = s.id ?: ""
            selectIds.add(id)
        }

        // Outside manage mode the selection size is compared, as text, with totalNum. In manage
        // mode the expected count is totalNum plus all goods in expired shops: totalNum "3" and 2
        // expired goods need 5 selected for the box to be checked, while 4 leaves it unchecked. An
        // empty selection always unchecks it.
        val selectTotal = if ("管理" == viewBinding.btnManage.getText().toString()) {
            if (selectMap.isNullOrEmpty()) {
                false
            } else {
                var totalNum = shopcarBean?.totalNum ?: 0
                totalNum == selectMap.size.toString()
            }
        } else {
            var totalNum = shopcarBean?.invalidGoodsList?.sumOf { it.goodsList?.size ?: 0 } ?: 0
            if (selectMap.isNullOrEmpty()) {
                false
            } else {
                var num = shopcarBean?.totalNum ?: "0"
                totalNum += num.toInt()
                totalNum == selectMap.size
            }
        }
        viewBinding.cbAll.setChecked(selectTotal)
        // Cleared before setPartColor writes the new total.
        viewBinding.tvTotalMoney.setText("")
        FontUtils.setPartColor(
            this, viewBinding.tvTotalMoney, Color.parseColor("#333333"),
            "合计:￥${acc.setScale(2, RoundingMode.DOWN)}", "合计:"
        )
    }

    /**
     * Stops the refresh indicator on both success and failure, so a pull-to-refresh never stays
     * spinning.
     */
    private fun getShopcarList() {
        val observable = RetrofitUtils.getApiServer().getShopcarList()
        HttpRequest.send(
            this,
            observable,
            object : MyObserver<ObjBean?>(ActivityUtils.getTopActivity()) {

                override fun onSuccess(data: ObjBean?) {
                    closeRefresh(viewBinding.refreshLayout)
                    shopcarBean = data
                    //商品总数
                    viewBinding.tvTotal.setText(String.format("共%s件商品", data?.totalNum ?: "0"))

                    //有效
                    data?.normalGoodsList?.run {
                        adapter.setData(this)
                    }
                    //重新更新一下原来选中的
                    data?.normalGoodsList?.forEach { bean ->
                        bean.goodsList?.forEach {
                            val id = it.id ?: ""
                            selectMap.get(id)?.run {
                                selectMap.put(it.id ?: "", it)
                            }
                        }
                    }

                    //失效
                    data?.invalidGoodsList?.run {
                        if (isNotEmpty()) {
                            viewBinding?.tvInvalidData?.setVisibility(View.VISIBLE)
                        } else {
                            viewBinding?.tvInvalidData?.setVisibility(View.GONE)
                        }
                        adapterExpire.setData(this)
                    }
                    //默认情况下，全部为空
                    selectMap.clear()
                    updateSelectData()

                    // The empty page shows only when both lists are empty.
                    if (adapter.getData().isNullOrEmpty() && adapterExpire.getData().isNullOrEmpty()) {
                        viewBinding.multiStateContainer.show(EmptyState())
                    } else {
                        viewBinding.multiStateContainer.show(SuccessState())
                    }

                    // This runs after the check above and decides the final visibility: the
                    // expired header and list are hidden whenever the expired adapter has no data,
                    // including when invalidGoodsList was null.
                    if (adapterExpire.getData().isNullOrEmpty()) {
                        viewBinding?.tvInvalidData?.setVisibility(View.GONE)
                        viewBinding?.rcListExpire?.setVisibility(View.GONE)
                    } else {
                        viewBinding?.tvInvalidData?.setVisibility(View.VISIBLE)
                        viewBinding?.rcListExpire?.setVisibility(View.VISIBLE)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.refreshLayout)
                }
            })
    }

    /**
     * Sends the goods id, the target count from tempNum (1 if missing) and specsId. The local num
     * is left alone; on success a null callback triggers a full reload, otherwise the callback
     * gets "1" and the caller updates the row itself.
     */
    private fun editShopCar(bean: CommodityBean?, onCallback: OnCallback<String?>?) {
        val map = HashMap<String, String>()
        map.put("id", bean?.id ?: "")
        map.put("num", (bean?.tempNum ?: 1).toString())
        map.put("specsId", bean?.specsId ?: "")
        startLoading()
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().editShopCar(map),
            object : MyObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    stopLoading()
                    if (onCallback == null)
                        getShopcarList()
                    else
                        onCallback.callback("1")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            })
    }

    /**
     * Takes one id or several comma-joined ids; success reloads the cart, which also clears the
     * selection.
     */
    fun delShopCar(ids: String) {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().delShopCar(ids),
            object : MyObserver<Any?>() {

                override fun onSuccess(data: Any?) {
                    getShopcarList()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            })
    }

    /**
     * One row per shop; its type string is passed down to the goods list inside each row.
     */
    inner class ShopCarAdapter(private var type: String) :
        CommonRecyclerAdapter<ShopcarBean, ItemLayoutShopcarBinding>(
            this@ShopCarActivity,
            R.layout.item_layout_shopcar
        ) {

        /**
         * Rebinding every shop row creates a new GoodsListAdapter with the new type, which is how
         * a mode change reaches the nested goods rows.
         */
        fun setType(type: String) {
            this.type = type;
            notifyDataSetChanged()
        }

        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemLayoutShopcarBinding?,
            bean: ShopcarBean?
        ) {
            val rcList = viewBinding?.rcList
            val vTop = viewBinding?.vTop
            // The top spacer shows only above the first shop.
            vTop?.setVisibility(if (holder?.layoutPosition == 0) View.VISIBLE else View.GONE)

            // This visibility is provisional: when bean is non-null, the countdown check below
            // overrides it.
            if ("1" == type) {
                viewBinding?.layoutCountDown?.setVisibility(View.VISIBLE)
            } else if ("2" == type) {
                viewBinding?.layoutCountDown?.setVisibility(View.INVISIBLE)
            } else {
                viewBinding?.layoutCountDown?.setVisibility(View.INVISIBLE)
            }

            bean?.run {
                viewBinding?.tvTitle?.setText(this?.name ?: "")

                // The countdown shows and starts only for a positive millisecond value; zero or
                // missing hides it.
                if ((this?.countdownMilliseconds ?: 0L) > 0L) {
                    viewBinding?.layoutCountDown?.setVisibility(View.VISIBLE)
                    viewBinding?.countDown?.start(this?.countdownMilliseconds ?: 0L)
                } else {
                    viewBinding?.layoutCountDown?.setVisibility(View.INVISIBLE)
                }
            }

            // A fresh goods adapter per bind, so goods rows always take the current type and
            // checkbox states from selectMap.
            val adapter = GoodsListAdapter(type)
            rcList?.setAdapter(adapter)

            adapter.setData(bean?.goodsList ?: ArrayList<CommodityBean>())
        }
    }

    inner class GoodsListAdapter(var type: String) :
        CommonRecyclerAdapter<CommodityBean, ItemLayoutShopcarGoodsBinding>(
            this@ShopCarActivity,
            R.layout.item_layout_shopcar_goods
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemLayoutShopcarGoodsBinding?,
            bean: CommodityBean?
        ) {
            // Mode "1" shows the quantity stepper and checkbox, mode "2" shows only the delete
            // button, and any other mode (manage) shows the checkbox and a read-only count, e.g.
            // num 2 gives "x2".
            if ("1" == type) {
                viewBinding?.layoutNum?.setVisibility(View.VISIBLE)
                viewBinding?.cbBox?.setVisibility(View.VISIBLE)
                viewBinding?.btnDel?.setVisibility(View.INVISIBLE)
                viewBinding?.tvNum2?.setVisibility(View.INVISIBLE)
            } else if ("2" == type) {
                viewBinding?.layoutNum?.setVisibility(View.INVISIBLE)
                viewBinding?.cbBox?.setVisibility(View.INVISIBLE)
                viewBinding?.btnDel?.setVisibility(View.VISIBLE)
                viewBinding?.tvNum2?.setVisibility(View.INVISIBLE)
            } else {
                viewBinding?.layoutNum?.setVisibility(View.INVISIBLE)
                viewBinding?.cbBox?.setVisibility(View.VISIBLE)
                viewBinding?.btnDel?.setVisibility(View.INVISIBLE)
                viewBinding?.tvNum2?.setVisibility(View.VISIBLE)
                viewBinding?.tvNum2?.setText(String.format("x%s", (bean?.num ?: 1)))
            }
            bean?.run {
                ImageLoadUtils.showImageViewNomer(this@ShopCarActivity, this.cover, viewBinding?.ivCover)
                viewBinding?.tvTitle?.setText(this.name ?: "")
                viewBinding?.tvSku?.setText(this.specsName ?: "")
                viewBinding?.tvPrice?.setText(
                    String.format("¥%s", this.sellPrice?.setScale(2, RoundingMode.DOWN) ?: 0)
                )
                viewBinding?.tvNum?.setText(String.format("%s", this.num ?: 1))
                // Checkbox state is taken from selectMap by id, so rebinding keeps the displayed
                // selection in step.
                viewBinding?.cbBox?.setChecked(selectMap.get(this.id) != null)
            }
            viewBinding?.btnDel?.setOnClickListener {
                CommonDialogUtils.showDialog(
                    this@ShopCarActivity,
                    "确认删除当前商品？",
                    object : OnCallback<String> {
                        override fun callback(t: String) {
                            if ("1" == t) {
                                // A single goods goes through the same delete call as a batch and
                                // reloads afterwards.
                                delShopCar(bean?.id ?: "")
                            }
                        }
                    })
            }
            viewBinding?.layout?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // In manage mode a row tap toggles the selection; otherwise it opens goods
                    // details, with FastDoubleClick stopping repeated launches.
                    if (type == "3") {
                        //管理模式
                        selectGoods(viewBinding, bean)
                    } else {
                        if (FastDoubleClick.isFastDoubleClick()) {
                            return
                        }
                        val bundle = Bundle()
                        bundle.putString("id", bean?.goodsId ?: "")
                        bundle.putString("objId", bean?.objId ?: "")
                        bundle.putString("type", bean?.type)
                        mystartActivity(GoodsDetailsActivity::class.java, bundle)
                    }
                }
            })
            viewBinding?.tvSku?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    // Tapping the spec label opens details for expired goods, toggles the
                    // selection in manage mode, and otherwise opens the spec popup for this goods.
                    if (type == "2") {
                        val bundle = Bundle()
                        bundle.putString("id", bean?.goodsId ?: "")
                        bundle.putString("objId", bean?.objId ?: "")
                        bundle.putString("type", bean?.type)
                        mystartActivity(GoodsDetailsActivity::class.java, bundle)
                    } else if (type == "3") {
                        //管理模式
                        selectGoods(viewBinding, bean)
                    } else {
                        popupSpecs.show("3", bean)
                    }
                }
            })
            viewBinding?.btnReduce?.setOnClickListener {
                // The target goes into tempNum and num changes only after the server accepts it:
                // num 3 sends 2, and on success num becomes 2, the label shows "2" and the total
                // is recomputed. The total changes only if this same object is the one held in
                // selectMap.
                val num = bean?.num ?: 1
                // The count never goes below 1.
                if (num <= 1) {
                    IToastUtils.showToast("最少购买一个商品")
                    return@setOnClickListener
                } else {
                    bean?.run {
                        tempNum = num - 1
                    }
                    editShopCar(bean, object : OnCallback<String?> {
                        override fun callback(t: String?) {
                            if ("1" == t) {
                                bean?.run {
                                    this.num = (this.num ?: 1) - 1
                                }
                                viewBinding.tvNum.setText(bean?.num.toString())
                                updateSelectData()
                            }
                        }
                    })
                }
            }
            // No upper limit is checked here; the server call decides.
            viewBinding?.btnAdd?.setOnClickListener {
                val num = bean?.num ?: 1
                bean?.run {
                    tempNum = num + 1
                }
                editShopCar(bean, object : OnCallback<String?> {
                    override fun callback(t: String?) {
                        if ("1" == t) {
                            bean?.run {
                                this.num = (this.num ?: 1) + 1
                            }
                            viewBinding.tvNum.setText(bean?.num.toString())
                            updateSelectData()
                        }
                    }
                })
            }
            viewBinding?.cbBox?.setOnClickListener {
                selectGoods(viewBinding, bean)
            }
        }

        /**
         * Flips the checkbox itself, then adds or removes the goods according to the new state. It
         * stores the row's own bean object, so later quantity changes to that object appear in the
         * total.
         */
        fun selectGoods(viewBinding: ItemLayoutShopcarGoodsBinding, bean: CommodityBean?) {
            viewBinding.cbBox.setChecked(!viewBinding.cbBox.isChecked())
            if (viewBinding.cbBox.isChecked() == true) {
                //选中
                bean?.run {
                    val key = this.id ?: ""
                    selectMap.put(key, bean)
                }
            } else {
                //取消选中
                val key = bean?.id ?: ""
                selectMap.remove(key)
            }
            //刷新选中状态
            updateSelectData()
        }
    }

    /**
     * Runs on the main thread; only the update command reloads, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventData(cmd: String) {
        if ("action_update_shopcar" == cmd) {
            getShopcarList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView, so a destroyed screen no longer receives reload
        // commands.
        EventBus.getDefault().unregister(this)
    }
}
