package com.zennedor.mglife.http

object HttpUrls {
    const val API_HOST = "https://203.0.113.10"
    /** Signs the getCode request: secret = MD5(account + timestamp + SIGN_SALT); one salt for every form. */
    const val SIGN_SALT = "YOUR_SIGN_SALT"
    const val API_APP_UPDATE = "http://admin.update-host.example/distribution/common/checkUpdate"

    const val videoUrl = "https://nie.v.netease.com/r/video/20190810/39d108cb-3a65-4036-a574-48dff2a8764e.mp4"
    const val IMG_BASE_URL = "https://oos-cn.ctyunapi.cn/app-bucket/"
}
