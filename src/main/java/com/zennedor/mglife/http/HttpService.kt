/*
 * Declares the app's HTTP API as a Retrofit service interface, where each method binds one
 * endpoint path and HTTP verb to a typed response wrapped in HttpResult and delivered as an RxJava
 * Observable. Retrofit builds the requests from the annotations, and a returned Observable sends
 * nothing until it is subscribed. Arguments marked Field or FieldMap are form-encoded into the
 * request body, so those methods also carry FormUrlEncoded. Arguments marked Query or QueryMap go
 * into the URL query string, even on PUT, DELETE and POST calls. Several paths are shared by more
 * than one method, and there the HTTP verb alone selects the server operation (add, edit or
 * delete).
 */
package com.zennedor.mglife.http

import com.zennedor.library.http.HttpResult
import com.zennedor.library.payment.PayBean
import com.zennedor.library.picker.entity.CityBean
import com.zennedor.mglife.bean.AdInfoBean
import com.zennedor.mglife.bean.AddressBean
import com.zennedor.mglife.bean.AreaBean
import com.zennedor.mglife.bean.BanBean
import com.zennedor.mglife.bean.BrandBean
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.bean.CompanyBean
import com.zennedor.mglife.bean.ConstantBean
import com.zennedor.mglife.bean.LogisticsBean
import com.zennedor.mglife.bean.MsgBean
import com.zennedor.mglife.bean.MsgcodeBean
import com.zennedor.mglife.bean.ObjBean
import com.zennedor.mglife.bean.OosBean
import com.zennedor.mglife.bean.OrderBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.bean.PutInformation
import com.zennedor.mglife.bean.ServerBean
import com.zennedor.mglife.bean.SysBean
import com.zennedor.mglife.bean.TypeBean
import com.zennedor.mglife.bean.UserBean
import com.wuhenzhizao.sku.bean.Sku

import io.reactivex.rxjava3.core.Observable

import java.util.HashMap

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The interface holds no state, and each method maps to exactly one request. Paths with a leading
 * slash resolve against the host root of the base URL; the two paths without one resolve relative
 * to the base URL's path. The Map<String, Any> parameters carry JvmSuppressWildcards because
 * Kotlin would otherwise expose them to Java as Map<String, ? extends Object>, and Retrofit
 * rejects wildcard parameter types when it parses the method. Maps with String values need no
 * annotation, since String is final and gets no wildcard. Retrofit refuses null keys or values
 * inside a QueryMap or FieldMap, so map arguments must hold only non-null entries. A null single
 * Query value is left out of the URL instead.
 */
interface HttpService {

    /**
     * OOS对象存储信息
     */
    @GET("/common/oos/getOosInfo")
    fun getOSSInfo(): Observable<HttpResult<OosBean>>

    /**
     * 通过账号免密登录
     */
    @FormUrlEncoded
    @POST("/app/user/verCodeLogin")
    fun login(@Field("account") account: String?,
              @Field("verifCode") verifCode: String?,
              @Field("action") action: String?): Observable<HttpResult<ObjBean>>

    /**
     * 获取当前登录用户信息
     */
    @GET("/app/my/getCurUser")
    fun getMyInfo(): Observable<HttpResult<UserBean>>

    /**
     * 随机获取系统管理员
     */
    @GET("app/my/findRandomAdminUser")
    fun getRandomAdminUser(): Observable<HttpResult<UserBean>>

    /**
     * 用户修改自己的信息
     */
    @PUT("/app/my/changeCurUser")
    fun changeUserInfo(@QueryMap map: Map<String, String>?): Observable<HttpResult<UserBean>>

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("/app/my/changeMobilePhone")
    fun changeTel(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * 获取客服列表
     */
    @GET("/app/customerService/findCSList")
    fun getCustomerList(): Observable<HttpResult<List<ObjBean>>>

    /**
     * 获取用户列表
     */
    @GET("/app/my/findUserList")
    fun getUserList(@QueryMap parms: Map<String, String?>): Observable<HttpResult<PageBean<UserBean>>>

    /**
     * 获取所有省市区
     */
    @GET("/common/city/findSelectList")
    fun findSelectList(): Observable<HttpResult<List<AreaBean>>>

    /**
     * 根据当前时间戳获取时间戳token
     */
    @GET("/common/verifCode/getCurSysTimestamp")
    fun getTimestamp(@Query("account") account: String?): Observable<HttpResult<String>>

    /**
     * 获取验证码
     */
    @GET("/common/verifCode/getVerifCode")
    fun getCode(@QueryMap parms: Map<String, String>): Observable<HttpResult<MsgcodeBean>>

    /**
     * 获取首页信息
     */
    @GET("/app/user/homepage/find")
    fun getHomeData(): Observable<HttpResult<ObjBean>>

    /**
     * 获取轮播图信息
     */
    @GET("/app/user/homepage/banner/findById")
    fun getBannerDetail(@Query("id") id: String?): Observable<HttpResult<BanBean>>

    /**
     * 根据字典类型获取下拉列表条目
     */
    @GET("/common/constant/findSelectList")
    fun findConstantList(@QueryMap parms: @JvmSuppressWildcards Map<String, Any>): Observable<HttpResult<MutableList<ConstantBean>>>

    /**
     * Looks up one system code entry by its id as a query parameter and returns it as a SysBean.
     * If id is null, Retrofit leaves the id parameter out of the URL, so the server receives a
     * request with no id at all rather than an empty value.
     */
    @GET("/common/sysCode/findById")
    fun getSysCode(@Query("id") id: String?): Observable<HttpResult<SysBean>>

    /**
     * 获取品牌专区列表
     */
    @GET("/app/user/homepage/brand/findList")
    fun getBrandList(@QueryMap map: Map<String, String>): Observable<HttpResult<PageBean<BrandBean>>>

    /**
     * 获取品牌专区详情
     */
    @GET("/app/user/homepage/brand/findById")
    fun getBrandDetail(@Query("id") id: String?): Observable<HttpResult<BrandBean>>

    /**
     * 获取品牌专区对应商品信息
     */
    @GET("/app/user/homepage/brand/findGoodsList")
    fun getBrandCommodityList(@QueryMap map: Map<String, String>): Observable<HttpResult<PageBean<CommodityBean>>>

    /**
     * 获取秒杀时间列表
     */
    @GET("/app/user/homepage/seckill/longnum/findList")
    fun getSeckillTimeList(@QueryMap parms: Map<String, String>): Observable<HttpResult<List<TypeBean>>>

    /**
     * 获取秒杀商品列表
     */
    @GET("/app/user/homepage/seckill/longnum/findGoodsList")
    fun getSeckillCommodityList(@QueryMap map: Map<String, String>): Observable<HttpResult<PageBean<CommodityBean>>>

    /**
     * 获取购物车列表
     */
    @GET("/app/user/homepage/cart/findList")
    fun getShopcarList(): Observable<HttpResult<ObjBean>>

    /**
     * 根据父级ID分页搜索省市区
     */
    @GET("/common/city/findCityAreaSelectList")
    fun findCityAreaSelectList(@QueryMap parms: @JvmSuppressWildcards Map<String, Any>): Observable<HttpResult<List<AreaBean>>>

    /**
     * 获取地址列表
     */
    @GET("/app/user/deliveryAddress/findList")
    fun getAddressList(@Query("offset") offset: String, @Query("limit") limit: String): Observable<HttpResult<PageBean<AddressBean>>>

    /**
     * 新增地址
     */
    @FormUrlEncoded
    @POST("/app/user/deliveryAddress/change")
    fun addressAdd(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * 编辑地址
     */
    @PUT("/app/user/deliveryAddress/change")
    fun addressEdit(@QueryMap map: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * Deletes a delivery address. It shares the /deliveryAddress/change path with addressAdd
     * (POST, form body) and addressEdit (PUT, query map), so the DELETE verb is what makes the
     * server remove the entry. The id goes in the query string because this call sends no body.
     * The id parameter is non-null, so Kotlin callers must always supply it.
     */
    @DELETE("/app/user/deliveryAddress/change")
    fun addressDel(@Query("id") id: String): Observable<HttpResult<Any>>

    /**
     * 编辑购物车
     */
    @PUT("/app/user/homepage/cart/change")
    fun editShopCar(@QueryMap map: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * Removes cart entries. It uses the same /cart/change path as editShopCar (PUT) and
     * joinShopCar (POST), and the DELETE verb selects removal. Every id to delete travels in the
     * single ids query value, so the caller builds that one string and decides how several ids are
     * joined.
     */
    @DELETE("/app/user/homepage/cart/change")
    fun delShopCar(@Query("ids") ids: String): Observable<HttpResult<Any>>

    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("/app/user/homepage/cart/change")
    fun joinShopCar(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * 提交反馈意见
     */
    @FormUrlEncoded
    @POST("/app/user/feedback/change")
    fun feedback(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * 获取消息列表
     */
    @GET("/app/message/findList")
    fun getMsgList(@Query("offset") offset: String, @Query("limit") limit: String): Observable<HttpResult<PageBean<MsgBean>>>

    /**
     * 消息批量标记已读
     */
    @FormUrlEncoded
    @POST("/app/message/markRead")
    fun markRead(@FieldMap parms: HashMap<String?, String?>): Observable<HttpResult<String>>

    /**
     * 获取未读消息条数
     */
    @GET("/app/message/findUnreadNum")
    fun getUnreadNum(): Observable<HttpResult<Int>>

    /**
     * 一键已读
     */
    @POST("/app/message/oneClickRead")
    fun oneClickRead(): Observable<HttpResult<String>>

    /**
     * 获取搜索结果
     */
    @GET("/app/user/homepage/findGoodsList")
    fun getSearchCommodityList(@QueryMap map: Map<String, String>): Observable<HttpResult<PageBean<CommodityBean>>>

    /**
     * 获取商品详情
     */
    @GET("/app/user/homepage/goods/findById")
    fun getSeckillCommodityDetail(@QueryMap map: Map<String, String>): Observable<HttpResult<CommodityBean>>

    /**
     * 获取直播商品列表
     */
    @GET("/app/user/homepage/liveTelecast/findGoodsList")
    fun getLiveCommodityList(@QueryMap map: Map<String, String>): Observable<HttpResult<PageBean<CommodityBean>>>

    /**
     * 修改用户实名认证信息
     */
    @FormUrlEncoded
    @POST("/app/my/changeAuth")
    fun authReal(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/app/user/homepage/goods/buyNow")
    fun createOrder(@FieldMap map: Map<String, String>): Observable<HttpResult<PayBean>>

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/app/user/homepage/cart/pay")
    fun createShopCarOrder(@FieldMap map: Map<String, String>): Observable<HttpResult<PayBean>>

    /**
     * 获取物流信息
     */
    @GET("/common/express/find")
    fun getLogisticsList(@Query("num") num: String, @Query("phoneNum") phoneNum: String): Observable<HttpResult<List<LogisticsBean>>>

    /**
     * 获取实名认证信息
     */
    @GET("/app/my/findRealnameAuth")
    fun getAuthReal(): Observable<HttpResult<UserBean>>

    /**
     * 获取订单列表
     */
    @GET("/app/user/goodsOrder/findList")
    fun getOrderList(@QueryMap map: Map<String, String>): Observable<HttpResult<PageBean<OrderBean>>>

    /**
     * 修改用户企业信息
     */
    @FormUrlEncoded
    @PUT("/app/my/changeEnterprise")
    fun editCompanyInfo(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * 获取企业信息
     */
    @GET("/app/my/findEnterprise")
    fun getCompanyInfo(): Observable<HttpResult<CompanyBean>>

    /**
     * 查询订单详情
     */
    @GET("/app/user/goodsOrder/findById")
    fun getOrderDetail(@Query("id") id: String): Observable<HttpResult<OrderBean>>

    /**
     * 保存快递单号
     */
    @PUT("/app/user/goodsOrder/changeReturnExpressNumber")
    fun saveExpressNumber(@Query("id") id: String?, @Query("returnExpressNumber") returnExpressNumber: String?): Observable<HttpResult<Any>>

    /**
     * 确认收货
     */
    @PUT("/app/user/goodsOrder/confirmReceipt")
    fun confirmReceipt(@Query("id") id: String?): Observable<HttpResult<Any>>

    /**
     * 订单售后申请
     */
    @FormUrlEncoded
    @POST("/app/user/goodsOrder/applyAfterSales")
    fun applyAfterSales(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * Fetches the after-sales progress steps for one order as a list of OrderBean, using orderId
     * as the query key. A null orderId drops the parameter from the URL, in the same way as the
     * other nullable Query arguments here.
     */
    @GET("/app/user/goodsOrder/findProgressList")
    fun getSalesProgress(@Query("orderId") orderId: String?): Observable<HttpResult<List<OrderBean>>>

    /**
     * 商品规格
     */
    @GET("/app/user/homepage/goods/findSpecsListByGoodsId")
    fun getSpecList(@Query("goodsId") goodsId: String?): Observable<HttpResult<List<Sku>>>

    /**
     * 获取订单创建页面信息
     */
    @FormUrlEncoded
    @POST("/app/user/homepage/goods/findPayPage")
    fun getOrderCreateData(@FieldMap map: Map<String?, String?>): Observable<HttpResult<ObjBean>>

    /**
     * 账号注销
     */
    @POST("/app/my/userLogout")
    fun accountRemove(): Observable<HttpResult<Any>>

    /**
     * 获取省市列表
     */
    @GET("/common/city/findSelectList")
    fun getCityList(): Observable<HttpResult<List<CityBean>>>

    /**
     * 商业合作申请
     */
    @FormUrlEncoded
    @POST("/app/user/merchantCooperation/submit")
    fun saveBusinessCooperate(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * 许愿表单提交
     */
    @FormUrlEncoded
    @POST("/app/user/wishNeed/submit")
    fun wishSave(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * 置顶服务预览
     */
    @GET("/app/user/topService/find")
    fun getTopService(): Observable<HttpResult<ServerBean>>

    /**
     * 开通置顶服务
     */
    @POST("/app/user/topService/openedService")
    @FormUrlEncoded
    fun openTopService(@Field("payWay") payWay: String): Observable<HttpResult<PayBean>>

    /**
     * 保存广告
     */
    @POST("/app/user/ad/save")
    @FormUrlEncoded
    fun saveAd(@FieldMap parms: @JvmSuppressWildcards Map<String, Any>): Observable<HttpResult<String>>

    /**
     * 获取广告列表
     */
    @GET("/app/user/ad/findList")
    fun getAdList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<AdInfoBean>>>

    /**
     * 获取发布广告费用
     */
    @POST("/app/user/ad/findPublishPayMoney")
    @FormUrlEncoded
    fun findPublishPayMoney(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>>

    /**
     * 获取广告详情
     */
    @GET("/app/user/ad/findById")
    fun getAdDetails(@QueryMap parms: Map<String, String>): Observable<HttpResult<AdInfoBean>>

    /**
     * 价格设置预览
     */
    @GET("/common/adFee/findLevelTime")
    fun findLevelTime(): Observable<HttpResult<PutInformation>>

    /**
     * 置顶广告
     */
    @POST("/app/user/ad/flushTop")
    fun stickyTopAd(@Query("id") id: String): Observable<HttpResult<Any>>

    /**
     * 发布广告支付
     */
    @POST("/app/user/ad/nowPay")
    @FormUrlEncoded
    fun adPay(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<PayBean>>

    /**
     * 举报（下架）广告
     */
    @POST("/app/user/ad/report")
    @FormUrlEncoded
    fun advReport(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>>

    /**
     * 获取我的广告列表
     */
    @GET("/app/user/ad/findMyList")
    fun getMyPublishList(@QueryMap map: Map<String, String>): Observable<HttpResult<PageBean<AdInfoBean>>>

    /**
     * 广告超时重发
     */
    @PUT("/app/user/ad/change")
    @FormUrlEncoded
    fun advChange(@FieldMap parms: @JvmSuppressWildcards Map<String, Any>): Observable<HttpResult<String>>

    /**
     * 广告删除
     */
    @DELETE("/app/user/ad/change")
    fun delAdvChange(@Query("id") id: String): Observable<HttpResult<Any>>

    /**
     * Edits an existing ad with PUT on the same /ad/change path that advChange uses. advChange
     * sends its data as a form body, while this call sends every field in the query string. The
     * declared value type allows null, but Retrofit fails the call when a QueryMap value is null,
     * so entries without a value must be removed before calling.
     */
    @PUT("/app/user/ad/change")
    fun editAdv(@QueryMap map: Map<String, String?>): Observable<HttpResult<Any>>

    /**
     * 广告取消 再次编辑
     */
    @POST("/app/user/ad/cancel")
    @FormUrlEncoded
    fun advCancel(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>>

    /**
     * Returns the live broadcast's state as a raw string, keyed by liveTelecastId. This path has
     * no leading slash, so Retrofit appends it to the base URL's path instead of the host root.
     * The result matches the other homepage paths only when the base URL ends at the host.
     */
    @GET("app/user/homepage/liveTelecast/findStateById")
    fun getLiveStatus(@Query("liveTelecastId") id: String): Observable<HttpResult<String>>

    /**
     * Registers the current user as joining a live room. There is no FormUrlEncoded annotation, so
     * the POST body is empty and liveTelecastId travels in the query string. A null id is omitted
     * from the URL.
     */
    @POST("/app/liveTelecast/join")
    fun joinLiveRoom(@Query("liveTelecastId") liveTelecastId: String?): Observable<HttpResult<Any>>

    /**
     * Leaves a live room and is the counterpart of joinLiveRoom. It uses the same liveTelecastId
     * query key and has the same empty POST body, so the server gets matching join and quit calls
     * for the same room id.
     */
    @POST("/app/liveTelecast/quit")
    fun leaveLiveRoom(@Query("liveTelecastId") liveTelecastId: String?): Observable<HttpResult<Any>>

    /**
     * Fetches the number of viewers in a live room, returned as a string rather than an Int. The
     * room is keyed by roomId here, not by liveTelecastId as in the join and quit calls, so the
     * caller must pass whichever identifier this endpoint expects.
     */
    @GET("/app/liveTelecast/findPeopleNum")
    fun getLiveNum(@Query("roomId") roomId: String?): Observable<HttpResult<String>>
}
