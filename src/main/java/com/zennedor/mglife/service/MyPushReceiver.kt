/*
 * Receives JPush push callbacks and, when the user taps a notification, opens the screen that
 * matches it. Most overrides only delegate to the base receiver, and the arrival handler only logs
 * the extras. The tap handler parses the notification extras, reads a type code and an object id
 * from the nested message, and maps each known type to one activity, passing the id or a flag in a
 * Bundle. Extras that are empty, not JSON, or carry an unknown type open nothing.
 */
package com.zennedor.mglife.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.LogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.activity.advert.AdvertDetailsActivity
import com.zennedor.mglife.activity.advert.ReleaseExamineActivity
import com.zennedor.mglife.activity.order.OrderAftersalesResultActivity
import com.zennedor.mglife.activity.order.OrderDetailActivity
import com.zennedor.mglife.activity.personal.AuthenticActivity
import com.zennedor.mglife.activity.personal.company.CompanySettledActivity
import com.zennedor.mglife.activity.personal.company.MyCompanyActivity

import org.json.JSONException
import org.json.JSONObject

class MyPushReceiver :JPushMessageReceiver() {
    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(p0: Context?, p1: JPushMessage?) {
        super.onAliasOperatorResult(p0, p1)
    }

    override fun onMessage(p0: Context?, p1: CustomMessage?) {
        super.onMessage(p0, p1)
    }
    /**
     * 接收到推送下来的通知
     */
    override fun onNotifyMessageArrived(p0: Context?, p1: NotificationMessage?) {
        super.onNotifyMessageArrived(p0, p1)
        val json = p1?.notificationExtras
        LogUtils.v("TAG--","json=$json")
        // A null message gives null extras, which TextUtils.isEmpty treats as empty, so this
        // returns before any parsing.
        if (TextUtils.isEmpty(json))
            return
    }
    /**
     * 点击通知
     */
    override fun onNotifyMessageOpened(context: Context, p1: NotificationMessage?) {
        super.onNotifyMessageOpened(context, p1)
        val json = p1?.notificationExtras
        LogUtils.v("TAG--","json2=$json")
        // Null or empty extras return here, before the JSON parsing below.
        if (TextUtils.isEmpty(json))
            return

        // The extras hold a JSON object whose "msg" field is itself a JSON string, so it is parsed
        // twice. Extras that are not JSON, or a missing or malformed "msg", open nothing.
        val jsonObj = try { JSONObject(json) } catch (e: JSONException) { return }
        val msg = jsonObj.optString("msg", "")
        val msgObj = try { JSONObject(msg) } catch (e: JSONException) { return }
        // A missing "type" or "objId" reads as an empty string; an empty or unlisted type,
        // including the "10" named in the category comment below, matches no branch, so nothing
        // opens.
        val type = msgObj.optString("type", "")
        val objId = msgObj.optString("objId", "")
        // One Bundle serves every branch; each branch fills only the keys its screen reads, and
        // type "6" sends none.
        val bundle = Bundle()
        //消息分类:1审核未通过 2审核通过 3广告审核 4广告到期通知 5企业入驻待审核,6企业入驻审核 订单消息7已发货8已送达/已接单/价格确认（待客户付款）9售后更新,10商家消息
        when(type){
            //个人认证
            "1","2" -> {
                if(type == "1"){
                    bundle.putBoolean("isAuth",false)
                }else{
                    bundle.putBoolean("isAuth",true)
                }
                val intent = Intent(context, AuthenticActivity::class.java)
                // Every branch sets FLAG_ACTIVITY_NEW_TASK because starting an activity from a
                // context that is not an Activity without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            //广告审核
            "3" -> {
                // The advert review screen gets a fixed "from" marker as well as the advert id.
                bundle.putString("from","shsb")
                bundle.putString("id",objId)
                val intent = Intent(context, ReleaseExamineActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(bundle)
                context.startActivity(intent)

            }
            //广告到期通知
            "4" -> {
                bundle.putString("id",objId)
                val intent = Intent(context, AdvertDetailsActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(bundle)
                context.startActivity(intent)

            }
            //企业入驻待审核
            "5" -> {
                // Type "5" (pending review) shows a toast, then opens the settlement screen with
                // state "1", its under-review text.
                IToastUtils.showToast("请前往PC后台查看具体情况")
                bundle.putString("state","1")
                val intent = Intent(context, CompanySettledActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            //企业入驻审核
            "6" -> {
                val intent = Intent(context, MyCompanyActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)

            }
            //已发货、已送达/已接单/价格确认（待客户付款）
            "7","8" -> {
                // Types "7" and "8" both open the order detail screen with the id under "id".
                bundle.putString("id",objId)
                val intent = Intent(context, OrderDetailActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(bundle)
                context.startActivity(intent)

            }
            //售后更新
            "9" -> {
                // After-sales passes the same objId, but under the key "orderId" rather than "id".
                bundle.putString("orderId",objId)
                val intent = Intent(context, OrderAftersalesResultActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(bundle)
                context.startActivity(intent)

            }
        }



    }

    override fun onNotifyMessageDismiss(p0: Context?, p1: NotificationMessage?) {
        super.onNotifyMessageDismiss(p0, p1)
    }

    override fun onRegister(p0: Context?, p1: String?) {
        super.onRegister(p0, p1)
    }

    override fun onCommandResult(p0: Context?, p1: CmdMessage?) {
        super.onCommandResult(p0, p1)
    }

    /**
     * Only delegates to the base receiver; the connection flag is not read here.
     */
    override fun onConnected(p0: Context?, p1: Boolean) {
        super.onConnected(p0, p1)
    }

}
