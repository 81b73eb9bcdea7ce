/*
 * Builds share requests with the WeChat OpenSDK and sends them to a chat session: one for a mini
 * program page and one for a fixed web page. Both use the launcher icon as the thumbnail and an
 * empty transaction id. Each call creates a fresh API instance from the application context and
 * WX_ID.
 */
package com.zennedor.mglife.utils

import com.blankj.utilcode.util.ImageUtils
import com.zennedor.library.BaseApplication
import com.zennedor.mglife.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxShareUtlils {

    /**
     * Mutable and read at send time, so it must be set before either share method runs.
     */
    var WX_ID = "YOUR_WX_APP_ID"

    /**
     * The path argument selects which mini program page the recipient opens.
     */
    public fun wxShareMini(path:String){
        val miniProgram = WXMiniProgramObject()
        miniProgram.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
        miniProgram.path = path            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        val msg = WXMediaMessage(miniProgram)
        msg.title = ""                    // 小程序消息title
        msg.description = "我分享了一个不错的商品快来看看吧。"               // 小程序消息desc

        /*
        小程序消息封面图片，小于128k
       */
        msg.thumbData = ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(R.mipmap.ic_launcher))

        // The same request shape as the web page share; only the message object differs.
        val req = SendMessageToWX.Req()
        // 会话id
        req.transaction = ""
        req.message = msg
        // 0分享到微信会话；1分享到朋友圈；2收藏
        req.scene = SendMessageToWX.Req.WXSceneSession
        // The boolean from sendReq is dropped, so callers cannot tell whether the share was handed
        // to the app.
        WXAPIFactory.createWXAPI(BaseApplication.context, WX_ID).sendReq(req)
    }

    public fun wxShareWebPage(){
        val webpage = WXWebpageObject()
        webpage.webpageUrl = "www.baidu.com"
        val msg = WXMediaMessage(webpage)
        msg.title = "秒告生活 "
        msg.description = "直播间正在秒杀商品快来看看吧"
        // Decodes the launcher mipmap to a bitmap on every call and then encodes it to bytes for
        // the thumbnail.
        msg.thumbData = ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(R.mipmap.ic_launcher))

        val req = SendMessageToWX.Req()
        req.transaction = ""
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        WXAPIFactory.createWXAPI(BaseApplication.context, WX_ID).sendReq(req)
    }
}
