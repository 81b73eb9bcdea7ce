/*
 * Agreement screen for first launch. Both links open WebActivity with a title and a page key.
 * Agreeing enables JCollectionAuth collection, initialises the Rong core client and IM kit,
 * records that the first launch is done, opens MainActivity and closes this screen.
 */
package com.zennedor.mglife.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import cn.jiguang.api.utils.JCollectionAuth

import com.zennedor.library.BasePrivacyActivity
import com.zennedor.mglife.utils.IMConfigUtils

import io.rong.imkit.IMCenter
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.InitOption

class AgreementActivity : BasePrivacyActivity() {

    override fun userAgreeClick(view: View) {
        val bundle = Bundle()
        bundle.putString("title", "用户协议")
        bundle.putString("key", "userProtocol")
        mystartActivity(WebActivity::class.java, bundle)
    }

    override fun privacyClick(view: View) {
        val bundle = Bundle()
        bundle.putString("title", "隐私政策")
        bundle.putString("key", "privacyPolicy")
        mystartActivity(WebActivity::class.java, bundle)
    }

    override fun agreeClick(view: View) {
        //设置允许上传用户敏感信息
        JCollectionAuth.setAuth(this, true)
        val options = InitOption.Builder()
            .build()
        // The core client and the IM kit get the same key and options, and the global IM config is
        // applied only after both are initialised.
        RongCoreClient.init(this, "YOUR_RONG_APP_KEY", options)
        IMCenter.init(this.application, "YOUR_RONG_APP_KEY", options)
        IMConfigUtils().setIMGlobConfig()
        //将第一次启动应用存储到sharedpreferences中
        val sp = getSharedPreferences("myapp", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putBoolean("isFirst", false)
        // commit writes synchronously, so the isFirst flag is saved before this screen finishes.
        editor.commit()
        //跳转
        mystartActivity(MainActivity::class.java)
        this.finish()
    }

}
