/*
 * Shows one tab of the signed-in user's published ads: it pages the list from the server and binds
 * each row by tab label and ad state. newInstance puts ownerType and tabTitle into the arguments,
 * and onCreate reads them back and registers for EventBus. initView builds the adapter over
 * adList, and initData wires pull-to-refresh and load-more to getMyPublishList and loads the first
 * page. getMyPublishList fills paramMap, then replaces or appends adList. The row buttons call
 * editAdv and delAdvChange, which change one row after the server replies. An "action_adver" event
 * reloads from offset zero until onDestroy unregisters.
 */
package com.zennedor.mglife.fragment.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.advert.AdvertDetailsActivity
import com.zennedor.mglife.activity.advert.ReleaseCancelActivity
import com.zennedor.mglife.activity.advert.ReleaseConfirmationActivity
import com.zennedor.mglife.activity.advert.ReleaseExamineActivity
import com.zennedor.mglife.activity.advert.ReleaseInformationActivity
import com.zennedor.mglife.activity.personal.ServiceTopActivity
import com.zennedor.mglife.bean.AdInfoBean
import com.zennedor.mglife.bean.EventBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.databinding.FragmentMyPublishBinding
import com.zennedor.mglife.databinding.ItemAdListBinding
import com.zennedor.mglife.fragment.BasicFragment
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.pop.PopupPay
import com.zennedor.mglife.utils.AppUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Argument keys written by newInstance and read in onCreate: ARG_PARAM1 carries ownerType and
 * ARG_PARAM2 carries tabTitle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [MyPublishFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MyPublishFragment : BasicFragment<FragmentMyPublishBinding>() {
    /**
     * Only the exact value "personal" sends publishType "1". Any other value, including null when
     * no arguments were set, sends "2".
     */
    private var ownerType: String? = null
    /**
     * Selects both the row layout in convert and the "action" request parameter, so one string
     * drives what is fetched and how it is shown.
     */
    var tabTitle: String? = null
    private var adAdapter: CommonRecyclerAdapter<AdInfoBean, ItemAdListBinding>? = null
    /**
     * The adapter was built over this same list instance, so every change here must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private val adList = ArrayList<AdInfoBean>()
    private val paramMap = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ownerType = it.getString(ARG_PARAM1)
            tabTitle = it.getString(ARG_PARAM2)
        }
        // EventBus throws if an object is registered twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    private var popupPay: PopupPay? = null

    override fun initView() {
        popupPay = PopupPay(requireActivity())

        adAdapter = object : CommonRecyclerAdapter<AdInfoBean, ItemAdListBinding>(requireContext(), adList, R.layout.item_ad_list) {
            override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemAdListBinding?, t: AdInfoBean?) {
                // Recycled rows keep old visibility, so these defaults are reset on every bind.
                // They suit the pending tab, and the published and expired branches override them.
                viewBinding?.btnTop?.visibility = View.GONE
                viewBinding?.btnCancel?.visibility = View.VISIBLE
                viewBinding?.btnPay?.visibility = View.VISIBLE
                viewBinding?.tvTopping?.visibility = View.VISIBLE
                t?.let {
                    // Maps the ad type code to a heading. An unknown or null type leaves the title
                    // empty.
                    viewBinding?.tvTitle?.text = when (it.type) {
                        "0" -> "文字广告"
                        "1" -> "图文广告"
                        "2" -> "视频广告"
                        else -> ""
                    }

                    // tabTitle is the tab label passed to newInstance. It must match one of these
                    // three strings exactly, or the status, time and buttons keep the defaults set
                    // above.
                    when (tabTitle) {
                        "待发布广告" -> {
                            // State codes follow the list above getMyPublishList. Only "0" and "2"
                            // keep the bottom bar, because only those states have a btnPay action.
                            when (it.state) {
                                "0" -> {
                                    viewBinding?.tvStatus?.text = "等待支付"
                                    viewBinding?.vSplit?.visibility = View.VISIBLE
                                    viewBinding?.linBottom?.visibility = View.VISIBLE
                                    viewBinding?.btnPay?.text = "立即支付"
                                }
                                "1" -> {
                                    viewBinding?.tvStatus?.text = "待审核"
                                    viewBinding?.vSplit?.visibility = View.GONE
                                    viewBinding?.linBottom?.visibility = View.GONE
                                }
                                "2" -> {
                                    viewBinding?.tvStatus?.text = "审核失败"
                                    viewBinding?.vSplit?.visibility = View.VISIBLE
                                    viewBinding?.btnPay?.text = "修改信息"
                                    viewBinding?.linBottom?.visibility = View.VISIBLE
                                }
                                "3" -> {
                                    viewBinding?.tvStatus?.text = "审核成功"
                                    viewBinding?.linBottom?.visibility = View.GONE
                                    viewBinding?.vSplit?.visibility = View.GONE
                                }
                                "4" -> {
                                    viewBinding?.tvStatus?.text = "已取消"
                                    viewBinding?.linBottom?.visibility = View.GONE
                                    viewBinding?.vSplit?.visibility = View.GONE
                                }
                            }
                            // A null timeName prints the label with nothing after it.
                            viewBinding?.tvTime?.text = String.format("投放时间：%s", it.timeName ?: "")
                        }
                        "已发布广告" -> {
                            viewBinding?.vSplit?.visibility = View.VISIBLE
                            viewBinding?.linBottom?.visibility = View.VISIBLE
                            viewBinding?.btnTop?.visibility = View.VISIBLE
                            viewBinding?.btnCancel?.visibility = View.GONE
                            viewBinding?.btnPay?.visibility = View.GONE
                            viewBinding?.tvTopping?.visibility = View.GONE
                            // The checkbox mirrors openTopService == "1". editAdv flips it only
                            // after the server accepts the change.
                            viewBinding?.cbTv?.isChecked = it.openTopService == "1"
                            viewBinding?.tvStatus?.text = String.format("实际支付：￥%s", it.payMoney)
                            // The same expiry suffix is built twice so the second argument is an
                            // exact substring of the first, which setPartColor then draws in red
                            // at 12f. A null expireTimeUtc is formatted as 0L.
                            AppUtils.setPartColor(requireContext(), viewBinding?.tvTime, 12f, R.color.red, "投放时间：${it.timeName ?: ""}（到期时间${TimeUtils.getFormatTime(it.expireTimeUtc ?: 0L, "yyyy年MM月dd日")}）", "（到期时间${TimeUtils.getFormatTime(it.expireTimeUtc ?: 0L, "yyyy年MM月dd日")}）")
                        }
                        "已过期广告" -> {
                            viewBinding?.vSplit?.visibility = View.VISIBLE
                            viewBinding?.linBottom?.visibility = View.VISIBLE
                            viewBinding?.btnDel?.visibility = View.VISIBLE
                            viewBinding?.btnTop?.visibility = View.GONE
                            viewBinding?.btnCancel?.visibility = View.GONE
                            viewBinding?.btnPay?.visibility = View.GONE
                            viewBinding?.tvTopping?.visibility = View.GONE
                            viewBinding?.tvStatus?.text = String.format("实际支付：￥%s", it.payMoney)
                            AppUtils.setPartColor(requireContext(), viewBinding?.tvTime, 12f, R.color.red, "投放时间：${it.timeName ?: ""}（到期时间${TimeUtils.getFormatTime(it.expireTimeUtc ?: 0L, "yyyy年MM月dd日")}）", "（到期时间${TimeUtils.getFormatTime(it.expireTimeUtc ?: 0L, "yyyy年MM月dd日")}）")
                        }
                    }

                    viewBinding?.tvContent?.text = it.title ?: ""
                    viewBinding?.tvLevel?.text = String.format("投放级别：%s", it.rankName
                            ?: "")
                    // TextUtils.isEmpty is true for null, so the inner "全国" fallback is never
                    // reached. Null or empty regions take the else branch.
                    viewBinding?.tvArea?.text =
                            if (!TextUtils.isEmpty(it.regions)) String.format("具体投放：%s", it.regions
                                    ?: "全国") else "具体投放：全国"
                    viewBinding?.tvTopping?.text = if (it.openTopService == "1") "置顶服务：是" else "置顶服务：否"
                }

                // States "0" and "2" share this button with different labels. "0" opens payment
                // confirmation with the id, and "2" opens the edit form with the whole item, the
                // "shsb" marker and the heading shown on the row. Other states do nothing.
                viewBinding?.btnPay?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        when (t?.state) {
                            "0" -> {//立即支付
                                val bundle = Bundle()
                                bundle.putString("id", t.id)
                                mystartActivity(ReleaseConfirmationActivity::class.java, bundle)
                            }
                            "2" -> {//修改信息
                                val bundle = Bundle()
                                bundle.putSerializable("data", t)
                                bundle.putString("from", "shsb")
                                bundle.putString("title", viewBinding?.tvTitle?.text?.toString())
                                mystartActivity(ReleaseInformationActivity::class.java, bundle)
                            }
                        }
                    }
                })

                // Toggling needs a non-empty serviceExpireTime on the current user. Otherwise a
                // dialog offers ServiceTopActivity when its callback returns "1". The current
                // checkbox state is passed so editAdv can request the opposite.
                viewBinding?.btnTop?.setOnClickListener {
                    val userData = MyApplication.getUserData()
                    if (!TextUtils.isEmpty(userData?.serviceExpireTime)) {
                        editAdv(t?.id
                                ?: "", viewBinding.cbTv.isChecked, viewBinding)//是否已经开通置顶服务
                    } else
                        CommonDialogUtils.showDialog(requireContext(), "需开通置顶服务后使用", object : OnCallback<String> {
                            override fun callback(t: String) {
                                if (t == "1") {
                                    mystartActivity(ServiceTopActivity::class.java)
                                }
                            }
                        })
                }

                // Deletion runs only after the dialog returns "1". The position is read from the
                // holder when the callback runs and falls back to 0 if the holder is null.
                viewBinding?.btnDel?.setOnClickListener {
                    CommonDialogUtils.showDialog(requireContext(), "确定删除？", object : OnCallback<String> {
                        override fun callback(result: String) {
                            if (result == "1")
                                delAdvChange(t?.id ?: "", holder?.layoutPosition ?: 0)
                        }
                    })
                }

                // A tap on the whole row follows the same state codes. "0" and "1" open details
                // with fromType "2", and "2" opens the review screen with the row heading. Every
                // other state, including a null item, opens details with fromType "1".
                viewBinding?.btnRoot?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        when (t?.state) {
                            "0", "1" -> {//查看详情
                                val bundle = Bundle()
                                bundle.putString("fromType", "2")
                                bundle.putString("id", t?.id ?: "")
                                mystartActivity(AdvertDetailsActivity::class.java, bundle)
                            }
                            "2" -> {//审核失败
                                val bundle = Bundle()
                                bundle.putString("title", viewBinding.tvTitle.text.toString())
                                bundle.putString("from", "shsb")
                                bundle.putString("id", t?.id)
                                mystartActivity(ReleaseExamineActivity::class.java, bundle)
                            }
                            else -> {//查看详情
                                val bundle = Bundle()
                                bundle.putString("fromType", "1")
                                bundle.putString("id", t?.id ?: "")
                                mystartActivity(AdvertDetailsActivity::class.java, bundle)
                            }
                        }
                    }
                })

                // Opens the cancel screen with request code 101 and the ad id.
                viewBinding?.btnCancel?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        bundle.putString("id", t?.id)
                        mystartActivityForResult(ReleaseCancelActivity::class.java, bundle, 101)
                    }
                })
            }
        }

        // Binds the adapter to the list inside the included layout.
        viewBinding?.included?.list?.adapter = adAdapter
    }

    override fun initData() {
        // Refresh restarts from offset zero, while load-more continues after the rows already
        // held.
        viewBinding?.included?.refreshLayout?.setOnRefreshListener {
            getMyPublishList(false)
        }
        viewBinding?.included?.refreshLayout?.setOnLoadMoreListener { getMyPublishList(true) }
        getMyPublishList(false)
    }

    private fun getMyPublishList(isLoad: Boolean) {
        // For example, with 20 rows loaded, load-more requests offset 20 with limit PAGE_SIZE,
        // while a refresh always requests offset 0.
        val offset = if (isLoad) adList.size else 0
        //[0=> '草稿（待支付）', 1=> '待审核', 2=> '审核不通过', 3=> '审核通过', 4=> '已取消']
        if (ownerType == "personal")//用户判断是个人还是商业
            paramMap["publishType"] = "1"
        else
            paramMap["publishType"] = "2"
        // paramMap is reused across requests. An unmatched tabTitle leaves "action" at its previous
        // value, or absent on the first call.
        when (tabTitle) {
            "已发布广告" -> paramMap["action"] = "1"
            "待发布广告" -> paramMap["action"] = "0"
            "已过期广告" -> paramMap["action"] = "2"
        }

        paramMap["offset"] = offset.toString()
        paramMap["limit"] = PageBean.PAGE_SIZE.toString()
        // Both callbacks close the refresh or load-more indicator so it never stays spinning.
        HttpRequest.send(requireContext(), RetrofitUtils.apiServer.getMyPublishList(paramMap), object : MyObserver<PageBean<AdInfoBean>>() {
            override fun onSuccess(data: PageBean<AdInfoBean>?) {
                // Success is shown first. If the merged list turns out empty, the empty state
                // replaces it below.
                viewBinding?.included?.multiStateContainer?.show(SuccessState::class.java, true) {}
                closeRefresh(viewBinding?.included?.refreshLayout)

                // Clearing only on refresh means a refresh shows just the first page, while
                // load-more keeps earlier rows and appends the new ones.
                if (!isLoad)
                    adList.clear()

                data?.list?.let { adList.addAll(it) }
                adAdapter?.notifyDataSetChanged()
                if (adList.isEmpty()) viewBinding?.included?.multiStateContainer?.show(EmptyState::class.java, true) {}
                // Paging stops once the held rows equal the server total, for example 25 of 25. A
                // null body or total never matches, so load-more stays enabled.
                viewBinding?.included?.refreshLayout?.setNoMoreData(data?.total == adList.size)
            }

            // On failure the current rows stay as they are, and only a toast and the indicator
            // close happen.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding?.included?.refreshLayout)
            }
        })
    }

    /**
     * Sends the opposite of the row's current top-service flag: a checked box sends "0", an
     * unchecked one sends "1". vBinding is the row binding captured at bind time, and its checkbox
     * is flipped only on success.
     */
    fun editAdv(id: String, isOpen: Boolean, vBinding: ItemAdListBinding) {
        val map = HashMap<String, String?>()
        if (isOpen)
            map["openTopService"] = "0"
        else
            map["openTopService"] = "1"
        map["id"] = id

        // startLoading is paired with stopLoading in both the success and failure callbacks.
        startLoading()
        HttpRequest.send(requireContext(), RetrofitUtils.apiServer.editAdv(map), object : MyObserver<Any?>() {
            override fun onSuccess(data: Any?) {
                stopLoading()
                vBinding.cbTv.isChecked = !vBinding.cbTv.isChecked
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }
        })
    }

    /**
     * Deletes on the server, then removes the entry at pos from adList and redraws all rows. The
     * empty state is shown when the last row goes.
     */
    fun delAdvChange(id: String, pos: Int) {
        startLoading()
        HttpRequest.send(requireContext(), RetrofitUtils.apiServer.delAdvChange(id), object : MyObserver<Any?>() {
            override fun onSuccess(data: Any?) {
                stopLoading()
                adList.removeAt(pos)
                adAdapter?.notifyDataSetChanged()
                if (adList.isEmpty()) viewBinding?.included?.multiStateContainer?.show(EmptyState::class.java, true) {}
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }
        })
    }

    override fun addListener() {

    }

    /**
     * Matches the registration in onCreate, so events keep arriving for the fragment's whole life.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the handler may touch adList and views. Only the action
     * "action_adver" triggers a first-page reload, and null beans or other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean?) {
        if (bean?.action == "action_adver") {
            getMyPublishList(false)
        }
    }

    /**
     * The factory stores both strings in the arguments. onCreate reads them back, so the values
     * also survive fragment recreation.
     */
    companion object {
        @JvmStatic
        fun newInstance(ownerType: String, tabTitle: String) =
                MyPublishFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, ownerType)
                        putString(ARG_PARAM2, tabTitle)
                    }
                }
    }
}
