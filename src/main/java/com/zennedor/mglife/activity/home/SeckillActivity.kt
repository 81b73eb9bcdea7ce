/*
 * Shows flash-sale goods by date and by session. A date row loads that date's sessions, and the
 * first session loads the first page of its goods. A session row reloads the goods for that
 * session. Pull-to-refresh loads again from offset zero, and load-more adds the next page. The
 * three adapters share the activity's fields: paramMap holds the goods query, and curDatePostion
 * and currentTypePos mark the highlighted date and session rows.
 */
package com.zennedor.mglife.activity.home

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zennedor.library.BaseDialog
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.activity.WebActivity
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.bean.TypeBean
import com.zennedor.mglife.databinding.ActivitySeckillBinding
import com.zennedor.mglife.databinding.ItemLayoutDateBinding
import com.zennedor.mglife.databinding.ItemLayoutSeckillGoodsBinding
import com.zennedor.mglife.databinding.ItemLayoutSeckillSessionBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.pop.PopupSpecs
import com.zennedor.mglife.utils.DateUtils
import com.zennedor.mglife.utils.ViewHeightUtil
import com.qmuiteam.qmui.layout.QMUIButton
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import java.math.BigDecimal

class SeckillActivity : BasicActivity<ActivitySeckillBinding>() {
    /**
     * Query for the goods list. getSeckillTimeList sets or removes "longnumId", session clicks set
     * it, and each goods request rewrites "offset" and "limit".
     */
    internal var paramMap = HashMap<String, String>()
    private var curDatePostion = 0
    private lateinit var popupSpecs: PopupSpecs
    internal var currentTypePos = 0
    private var goodsList = ArrayList<CommodityBean>()
    /**
     * Makes the title bar immersive and puts an icon to the left of the title text, with 5dp
     * padding between them.
     */
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.getTextView().setCompoundDrawablePadding(DisplayUtil.dip2px(this@SeckillActivity, 5f))
        viewBinding.titleBar.getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gz, 0, 0, 0)
    }

    /**
     * popupSpecs must be created here, before any goods row can be tapped, because the buy button
     * uses this lateinit field. The adapters are also assigned before the first session request,
     * because that request's callback reaches them.
     */
    override fun initData() {
        popupSpecs = PopupSpecs(this@SeckillActivity)
        val dateListAdapter = DateListAdapter()
        viewBinding.rcDate.setAdapter(dateListAdapter)
        dateListAdapter.setData(DateUtils.getSevendate("yyyy-MM-dd"))
        sessionListAdapter = SessionListAdapter()
        viewBinding.rcSession.setAdapter(sessionListAdapter)
        goodsListAdapter = GoodsListAdapter()
        viewBinding.included.list.setAdapter(goodsListAdapter)

        // Refresh starts again from offset 0; load-more keeps the current rows and asks for the
        // next page.
        viewBinding.included?.refreshLayout?.setOnRefreshListener { refreshLayout ->
            getSeckillCommodityList(false)
        }
        viewBinding.included?.refreshLayout?.setOnLoadMoreListener { refreshLayout ->
            getSeckillCommodityList(true)
        }
        getSeckillTimeList(null)
    }

    /**
     * The right title button opens WebActivity with a title and the key "seckillRule".
     */
    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { v -> finish() }
        viewBinding.titleBar.setRightLayoutClickListener2(object : IClickListener {
            override fun onClickView(view: View) {
                val bundle = Bundle()
                bundle.putString("title", "秒杀规则")
                bundle.putString("key", "seckillRule")
                mystartActivity(WebActivity::class.java, bundle)
            }
        })
    }

    /**
     * Runs when a session countdown ends. Close dismisses the dialog and finishes the activity;
     * next dismisses it and reloads today's sessions, since null sends no date.
     */
    private fun showDialog() {
        val dialog = BaseDialog.creatDialog(this@SeckillActivity, R.layout.dialog_layout_endkill, Gravity.CENTER)
        val btnClose = dialog.findViewById<QMUIButton>(R.id.btnClose)
        val btnNext = dialog.findViewById<QMUIButton>(R.id.btnNext)
        btnClose?.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        btnNext?.setOnClickListener {
            dialog.dismiss()
            getSeckillTimeList(null)
        }
    }

    private var sessionListAdapter: SessionListAdapter? = null
    /**
     * Loads the sessions for date (or with no date when it is null). On a non-empty result it
     * selects the first session and loads its goods.
     */
    private fun getSeckillTimeList(date: String?) {
        // The old session id is removed first, so an empty result leaves no id behind, and a later
        // refresh shows the no-sessions toast.
        paramMap.remove("longnumId")
        val map = HashMap<String, String>()
        if (date != null) map.set("date", date)
        HttpRequest.send(this@SeckillActivity, RetrofitUtils.getApiServer().getSeckillTimeList(map), object : MyObserver<List<TypeBean>>(this@SeckillActivity) {
            override fun onSuccess(result: List<TypeBean>?) {
                result?.let { result->
                    if (result.isNotEmpty()) {
                        currentTypePos = 0
                        // A null id becomes "", which the TextUtils check in
                        // getSeckillCommodityList treats as no session.
                        paramMap.set("longnumId", result[0].id?:"")
                        getSeckillCommodityList(false)
                    }
                    // The session list is replaced even when it is empty, so a date with no
                    // sessions clears the old rows.
                    sessionListAdapter?.setData(result)
                    // With no sessions, the goods are cleared and the empty state is shown instead
                    // of the last session's goods.
                    if (result.isEmpty()) {
                        goodsListAdapter?.clearData()
                        if(goodsListAdapter?.getData()?.isEmpty() == true){
                            viewBinding.included.multiStateContainer
                                .show(EmptyState::class.java, true
                                ) { v -> }
                        }
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }

        })
    }


    internal var goodsListAdapter: GoodsListAdapter? = null
    /**
     * Requests one page of goods for paramMap's session. isLoad=false replaces the list;
     * isLoad=true appends to it.
     */
    internal fun getSeckillCommodityList(isLoad: Boolean) {
        // Only a refresh needs a session id. Without one it shows a toast, stops the refresh
        // spinner and makes no request.
        if (!isLoad && TextUtils.isEmpty(paramMap["longnumId"])) {
            IToastUtils.showToast("暂无秒杀场次")
            closeRefresh(viewBinding.included?.refreshLayout)
            return
        }

        // The offset is the number of rows already held. For example, with 20 rows loaded,
        // load-more sends offset "20", and a refresh always sends "0".
        val size: Int = if (isLoad) goodsListAdapter?.getData()?.size ?: 0 else 0
        paramMap["offset"] = "$size"
        paramMap["limit"] = PageBean.PAGE_SIZE.toString()
        HttpRequest.send(this@SeckillActivity, RetrofitUtils.getApiServer().getSeckillCommodityList(paramMap), object : MyObserver<PageBean<CommodityBean>>() {
            override fun onSuccess(bean: PageBean<CommodityBean>?) {
                // The success state is shown first; the empty state below replaces it if no rows
                // remain after the update.
                viewBinding.included.multiStateContainer
                    .show(SuccessState::class.java, true
                    ) { v -> }
                closeRefresh(viewBinding.included?.refreshLayout)
                // Clearing only on refresh is what makes load-more append instead of replace.
                if (!isLoad) goodsListAdapter?.clearData()
                bean?.list?.let { goodsListAdapter?.addData(it) }

                if(goodsListAdapter?.getData()?.isEmpty() == true){
                    viewBinding.included.multiStateContainer
                        .show(EmptyState::class.java, true
                        ) { v -> }
                }
                // Load-more is turned off once the held rows equal the server total. For example,
                // with total 35 and 35 rows held, there is no more data. A null bean or total
                // never matches, so load-more stays on.
                viewBinding.included?.refreshLayout?.setNoMoreData(bean?.total == goodsListAdapter?.getData()?.size)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding.included?.refreshLayout)
            }
        })
    }

    /**
     * Date chips. The row at curDatePostion is drawn as checked.
     */
    private inner class DateListAdapter : CommonRecyclerAdapter<String, ItemLayoutDateBinding>(this@SeckillActivity, R.layout.item_layout_date) {
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemLayoutDateBinding?, data: String?) {
            viewBinding?.tag?.setText(data)
            viewBinding?.tag?.setChecked((holder?.layoutPosition ?: 0) == curDatePostion)
            viewBinding?.tag?.setOnClickListener {
                // The sessions are requested for the tapped date string. Then the selection moves
                // and every row is redrawn, so only the new chip stays checked.
                getSeckillTimeList(data)
                curDatePostion = holder?.listPosition ?: 0
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Session rows. The row at currentTypePos gets red text on white; the other rows get grey text
     * on a light background.
     */
    internal inner class SessionListAdapter : CommonRecyclerAdapter<TypeBean, ItemLayoutSeckillSessionBinding>(this@SeckillActivity, R.layout.item_layout_seckill_session) {
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemLayoutSeckillSessionBinding?, bean: TypeBean?) {
            viewBinding?.tvTime?.setText(bean?.time?:"")
            ViewHeightUtil.setViewSize(this@SeckillActivity, viewBinding?.layoutRoot, 0, 4, 86, 65)
            if (holder != null && currentTypePos == holder.layoutPosition) {
                viewBinding?.tvTime?.setTextColor(Color.parseColor("#FFFC244C"))
                viewBinding?.layout?.setBackgroundColor(Color.WHITE)
            } else {
                viewBinding?.layout?.setBackgroundColor(Color.parseColor("#FFF5F6F7"))
                viewBinding?.tvTime?.setTextColor(Color.parseColor("#FF333333"))
            }

            // Only state "1" runs a countdown, from the time left when the sessions were loaded
            // less the time since. When it ends, the dialog offers to close the screen or reload
            // the sessions with no date sent. A row bound to another state stops its countdown.
            if (bean?.state.equals("1")) {
                viewBinding?.layoutCountDown?.setVisibility(View.VISIBLE)
                viewBinding?.tvStatus?.setVisibility(View.GONE)
                viewBinding?.countDown?.start((bean?.countdownMilliseconds?:0L) - (SystemClock.elapsedRealtime() - (bean?.loadedAt?:0L)))
                viewBinding?.countDown?.setOnCountdownEndListener { cv -> showDialog() }
            } else {
                viewBinding?.countDown?.stop()
                viewBinding?.layoutCountDown?.setVisibility(View.GONE)
                viewBinding?.tvStatus?.setVisibility(View.VISIBLE)
            }
            // Tapping a session highlights it and reloads its goods from offset 0. The goods
            // request reads the new longnumId from paramMap.
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View) {
                    currentTypePos = holder?.layoutPosition?:0
                    notifyDataSetChanged()
                    paramMap["longnumId"] = bean?.id?:""
                    getSeckillCommodityList(false)
                }
            })
        }
    }

    /**
     * Goods rows. The price, sold percentage, stock and buy-button state come from each
     * CommodityBean.
     */
    internal inner class GoodsListAdapter : CommonRecyclerAdapter<CommodityBean, ItemLayoutSeckillGoodsBinding>(this@SeckillActivity, R.layout.item_layout_seckill_goods) {
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemLayoutSeckillGoodsBinding?, bean: CommodityBean?) {
            if (bean != null) {
                viewBinding?.tvTitle?.setText(bean?.name?:"")
                ImageLoadUtils.showImageViewNomer(this@SeckillActivity, bean?.cover, viewBinding?.ivCover)
                // setScale(2, ROUND_DOWN) cuts off digits instead of rounding. For example, 12.349
                // shows as "¥12.34", and a null price shows "¥0".
                viewBinding?.tvPrice?.setText(String.format("¥%s", bean.minSellPrice?.setScale(2, BigDecimal.ROUND_DOWN)?:0))
                viewBinding?.tvOldPrice?.setText(String.format("¥%s", bean.maxOriginalPrice?.setScale(2, BigDecimal.ROUND_DOWN)?:0))
                viewBinding?.progress?.setProgress(bean.percentage?:0)
                viewBinding?.tvRatio?.setText(String.format("已抢%s%s", bean.percentage?:0, "%"))
                // State "1" with stock above 0 shows the red buy label. Stock of 0 or null shows
                // the grey sold-out label. Any other state shows the red coming-soon label along
                // with its stock.
                if (bean.state.equals("1")) {
                    if ((bean.remainStock ?: 0) > 0) {
                        viewBinding?.tvStock?.setText(String.format("剩余库存%s", bean.remainStock?:0))
                        viewBinding?.btnBuy?.setText("立即抢购")
                        viewBinding?.btnBuy?.setBackgroundColor(Color.parseColor("#FFFC244E"))
                    } else {
                        viewBinding?.tvStock?.setText(String.format("%s", "等待补货"))
                        viewBinding?.btnBuy?.setText("已抢光")
                        viewBinding?.btnBuy?.setBackgroundColor(Color.parseColor("#FF7F7F7F"))
                    }
                } else {
                    viewBinding?.tvStock?.setText(String.format("剩余库存%s", bean.remainStock?:0))
                    viewBinding?.btnBuy?.setText("敬请期待")
                    viewBinding?.btnBuy?.setBackgroundColor(Color.parseColor("#FFFC244E"))
                }
            }
            // The flags are set on every bind, so recycled rows always draw the original price
            // struck through.
            viewBinding?.tvOldPrice?.getPaint()?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
            // The top spacer appears only above the first row.
            viewBinding?.vTop?.setVisibility(if (holder != null && holder.layoutPosition == 0) View.VISIBLE else View.GONE)
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View) {
                    // Logs the tapped bean as JSON before opening its details.
                    LogUtils.e("====" + GsonUtils.toJson(bean))
                    val bundle = Bundle()
                    bundle.putString("id", bean?.id?:"")
                    bundle.putString("objId", bean?.objId?:"")
                    // type is passed through as is and may be null, unlike id and objId, which
                    // fall back to "".
                    bundle.putString("type", bean?.type)
                    mystartActivity(GoodsDetailsActivity::class.java, bundle)
                }
            })
            // The button's label stands in for its state. Only the buy label, set above for state
            // "1" with stock, opens the spec popup; the sold-out and coming-soon labels do
            // nothing.
            viewBinding?.btnBuy?.setOnClickListener {
                if (viewBinding?.btnBuy?.getText().toString() == "立即抢购") {
                    popupSpecs.show("4", bean)
                }
            }
        }
    }
}
