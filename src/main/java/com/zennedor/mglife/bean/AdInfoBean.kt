package com.zennedor.mglife.bean

import java.io.Serializable
import java.math.BigDecimal

/**
 * 广告信息. Serializable because whole ads are passed between screens in a Bundle.
 */
class AdInfoBean : Serializable {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var type: String? = null //广告类型：0文字，1图文，2视频
    var imgs: String? = null //逗号隔开的图片地址
    var videoUrl: String? = null
    var videoCover: String? = null
    var headImg: String? = null
    var nickname: String? = null
    var publishType: String? = null //发布人类型：0平台，1个人，2企业
    var createTime: String? = null
    var createMan: String? = null //发布人id
    var state: String? = null //0待支付，1审核中，2审核失败，3已发布，4已取消
    var openTopService: String? = null //是否置顶：1是
    var flushedTopNum: Int? = null //剩余刷新置顶次数
    var rankName: String? = null //投放级别
    var regions: String? = null //具体投放区域
    var timeName: String? = null //投放时间
    var payMoney: BigDecimal? = null //实际支付
    var expireTimeUtc: Long? = null //到期时间utc
    var checkReason: String? = null //审核失败原因
    var classifyId: String? = null
    var classifyName: String? = null
}
