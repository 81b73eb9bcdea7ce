/*
 * Shows the logged-in user's messages in a paged, pull-to-refresh list and lets the user mark one
 * message or all of them as read. A refresh starts at offset 0 and replaces msgList, while a
 * load-more passes the current list size as offset and appends. showList then redraws the adapter,
 * switches between the empty and content states, and stops paging once the server total is
 * reached. Becoming visible again reloads only when the fragment is not hidden. Successful loads
 * and single reads ask MainActivity to refresh its unread count.
 */
package com.zennedor.mglife.fragment

import android.view.View
import cn.jpush.android.api.NotificationMessage
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.bean.MsgBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.databinding.FragmentMsgBinding
import com.zennedor.mglife.databinding.ItemHomeMsgBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.service.MyPushReceiver
import com.zennedor.mglife.utils.AppUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import org.json.JSONObject

/**
 * 消息: the user's messages, paged. A tap marks the message read and opens what it is about, as
 * tapping its push notification does.
 */
class MsgFragment : BasicFragment<FragmentMsgBinding>() {

    /**
     * Never reassigned, because msgAdapter is built with this instance; each reload clears and
     * refills it in place.
     */
    private val msgList = ArrayList<MsgBean>()
    private var msgAdapter: CommonRecyclerAdapter<MsgBean, ItemHomeMsgBinding>? = null

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        msgAdapter = object : CommonRecyclerAdapter<MsgBean, ItemHomeMsgBinding>(requireContext(), msgList, R.layout.item_home_msg) {
            override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemHomeMsgBinding?, t: MsgBean?) {
                viewBinding?.tvTitle?.text = t?.title ?: ""
                viewBinding?.tvContent?.text = "${t?.content ?: ""}  ${t?.createTime ?: ""}"
                // The read flag is the string "1". Any other value, including null, shows the
                // unread dot.
                viewBinding?.ivRead?.visibility = if (t?.isRead == "1") View.INVISIBLE else View.VISIBLE
                viewBinding?.layout?.setOnClickListener { t?.let { openMsg(it) } }
            }
        }
        viewBinding?.included?.list?.adapter = msgAdapter
    }

    override fun initData() {
        // When isLoginToLogin returns false the list is shown empty. onResume does the loading for
        // a logged-in user.
        if (!AppUtils.isLoginToLogin(requireContext())) showList(false, null)
    }

    /** Also when the user comes back from logging in or from a message's screen. */
    override fun onResume() {
        super.onResume()
        // A hidden fragment skips the reload; onHiddenChanged loads when it is shown again.
        if (!isHidden) getMsgList(false)
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { }
        viewBinding?.included?.refreshLayout?.setOnRefreshListener { getMsgList(false) }
        viewBinding?.included?.refreshLayout?.setOnLoadMoreListener { getMsgList(true) }
        viewBinding?.btnClear?.setOnClickListener {
            if (AppUtils.isLoginToLogin(requireContext())) oneClickRead()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        if (AppUtils.isLoginToLogin(requireContext())) getMsgList(false) else showList(false, null)
    }

    private fun getMsgList(isLoad: Boolean) {
        if (!AppUtils.isLogin()) {
            showList(false, null)
            return
        }
        // Load-more uses the number of items already held as the offset. For example, with 20
        // items shown the request asks for offset "20" and PAGE_SIZE items; a refresh restarts at
        // "0".
        val offset = if (isLoad) msgList.size else 0
        HttpRequest.send(requireContext(),
            RetrofitUtils.getApiServer().getMsgList(offset.toString(), PageBean.PAGE_SIZE.toString()),
            object : MyObserver<PageBean<MsgBean>>() {
                override fun onSuccess(data: PageBean<MsgBean>?) {
                    showList(isLoad, data)
                    (activity as MainActivity?)?.onRefreshUnread()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    // On failure msgList is left untouched; only the refresh or load-more spinner
                    // is stopped.
                    closeRefresh(viewBinding?.included?.refreshLayout)
                }
            })
    }

    private fun showList(isLoad: Boolean, data: PageBean<MsgBean>?) {
        closeRefresh(viewBinding?.included?.refreshLayout)
        // A refresh replaces the list and a load-more appends to it. With null data after a
        // refresh, the list ends up empty and the empty state is shown.
        if (!isLoad) msgList.clear()
        data?.list?.let { msgList.addAll(it) }
        msgAdapter?.notifyDataSetChanged()
        viewBinding?.included?.multiStateContainer?.show(if (msgList.isEmpty()) EmptyState::class.java else SuccessState::class.java, true) {}
        // Paging ends when no data came back or the held items cover the server total. For
        // example, total 45 with 45 items held disables further load-more.
        viewBinding?.included?.refreshLayout?.setNoMoreData(data == null || data.total <= msgList.size)
    }

    private fun openMsg(msg: MsgBean) {
        // An already-read message skips the server call but still opens below.
        if (msg.isRead != "1") {
            val map = HashMap<String?, String?>()
            map["ids"] = msg.id
            HttpRequest.send(requireContext(), RetrofitUtils.getApiServer().markRead(map), object : MyObserver<String>() {
                override fun onSuccess(data: String?) {
                    // The local flag flips only after the server confirms. If the mark fails, the
                    // unread dot stays shown.
                    msg.isRead = "1"
                    msgAdapter?.notifyDataSetChanged()
                    (activity as MainActivity?)?.onRefreshUnread()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                }
            })
        }
        // Wraps type and objId in the extras shape a push notification carries, so the push
        // receiver's open handler picks the target screen. The inner msg object is stored as a
        // JSON string, not as a nested object.
        val notification = NotificationMessage()
        notification.notificationExtras = JSONObject().put("msg",
            JSONObject().put("type", msg.type ?: "").put("objId", msg.objId ?: "").toString()).toString()
        MyPushReceiver().onNotifyMessageOpened(requireContext(), notification)
    }

    private fun oneClickRead() {
        HttpRequest.send(requireContext(), RetrofitUtils.getApiServer().oneClickRead(), object : MyObserver<String>() {
            override fun onSuccess(data: String?) {
                // Reloads from offset 0 so every held item shows its new read state.
                getMsgList(false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
