/*
 * Builds the shop home screen: a pull-to-refresh page with a banner carousel, a flash-sale strip
 * with a countdown, an official live-room entry, and a paged brand list whose rows each hold a
 * horizontal goods list. Setup runs in the base class's order: initView prepares the refresh
 * header and registers for EventBus, initData creates the adapters and then starts the network
 * requests and the instant-messaging connection, and addListener wires the clicks and the
 * user-info provider. Results come back through MyObserver callbacks, which write into the shared
 * fields banList, brandList, userMap, liveTelecast and the companion regionBean, and then redraw
 * the views. Countdown ends, pull-to-refresh, load-more and a sticky login event all trigger fresh
 * requests.
 */
package com.zennedor.mglife.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import cn.rongcloud.rtc.api.RCRTCConfig
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.base.RCRTCLiveRole
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.library.BaseApplication
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.update.UpdataAPP
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.library.utils.IPermissionUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.library.utils.TimeUtils
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.activity.WebActivity
import com.zennedor.mglife.activity.advert.AdvertDetailsActivity
import com.zennedor.mglife.activity.home.BrandDetailsActivity
import com.zennedor.mglife.activity.home.GoodsDetailsActivity
import com.zennedor.mglife.activity.home.LiveActivity
import com.zennedor.mglife.activity.home.SearchHistoryActivity
import com.zennedor.mglife.activity.home.SeckillActivity
import com.zennedor.mglife.activity.home.SelectCityActivity
import com.zennedor.mglife.activity.home.ShopCarActivity
import com.zennedor.mglife.bean.BanBean
import com.zennedor.mglife.bean.BrandBean
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.bean.EventBean
import com.zennedor.mglife.bean.LiveRoomBean
import com.zennedor.mglife.bean.ObjBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.bean.RegionListBean
import com.zennedor.mglife.bean.UserBean
import com.zennedor.mglife.databinding.BannerImageBinding
import com.zennedor.mglife.databinding.FragmentMainBinding
import com.zennedor.mglife.databinding.ItemHomeBrandBinding
import com.zennedor.mglife.databinding.ItemHomeBrandGoodsBinding
import com.zennedor.mglife.databinding.ItemHomeMszqBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils
import com.zennedor.mglife.utils.FontUtils
import com.zennedor.mglife.utils.IMUtils
import com.zennedor.mglife.utils.LoactionPermissonUtils
import com.zennedor.mglife.utils.LocationMapUtils
import com.zennedor.mglife.utils.ViewHeightUtil
import com.scwang.smart.refresh.header.MaterialHeader
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.UserDataProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/**
 * Also acts as its own click listener: onClickView dispatches on the clicked view's id.
 */
class HomeFragment : BasicFragment<FragmentMainBinding>(), IClickListener {

    private var brandAdapter: BrandAdapter? = null
    /**
     * Set from the home-data response and read when the live button is tapped, to supply the room
     * id, live id and airtime to the live screen.
     */
    var liveTelecast: LiveRoomBean? = null

    private var mszqAdapter: MszqAdapter? = null
    /**
     * Rebuilt in full on every home-data response; the banner adapter is created around this list.
     */
    private val banList = ArrayList<BanBean>()

    private val brandList = ArrayList<BrandBean>()

    /**
     * Reused for every brand-list request; offset and limit are overwritten each time, so no stale
     * values carry over.
     */
    private val paramMap: HashMap<String, String> = HashMap()

    /**
     * Keyed by user id and filled by getUserList; the IM user-info provider reads it to resolve
     * names and avatars. Until that request returns, lookups fall back to the default name.
     */
    public var userMap: HashMap<String, UserBean> = HashMap()

    companion object {
        // Static, so every HomeFragment instance shares the selected region. It is written by a
        // location fix, by the server's default city and by the city picker result.
        public var regionBean: RegionListBean = RegionListBean()
    }

    /**
     * The header colours and the immersive top bar must be set up before any refresh can run;
     * EventBus registration here pairs with the unregister in onDestroy.
     */
    override fun initView() {
        val header = MaterialHeader(activity)
        viewBinding!!.refreshLayout.setPrimaryColorsId(R.color.theme, R.color.white)
        viewBinding!!.refreshLayout.setEnableHeaderTranslationContent(true)
        viewBinding!!.refreshLayout.setRefreshHeader(header)

        setImmerseLayout(viewBinding!!.layoutTop, false)
        FontUtils.setPartColor(
            requireActivity(),
            viewBinding!!.tvTitle,
            Color.parseColor("#FFFC2350"),
            "官方直播间",
            "直播间"
        )
        // The check stops a second register call when the view is built again, which EventBus
        // would otherwise reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The adapters are created before any request is sent, because the success callbacks call
     * setData and notifyDataSetChanged on them.
     */
    override fun initData() {
        UpdataAPP.checkUpdata(requireActivity(), RetrofitUtils.host + "/app/appUpdate/checkUpdate")
        mszqAdapter = MszqAdapter()
        // Nested scrolling is turned off so the flash-sale list scrolls with the outer page and
        // not on its own.
        viewBinding!!.rcListMs.adapter = mszqAdapter!!
        viewBinding!!.rcListMs.isNestedScrollingEnabled = false
        brandAdapter = BrandAdapter()
        viewBinding?.rcList?.adapter = brandAdapter
        // The large cache keeps up to 200 brand rows bound off-screen, so their nested goods lists
        // and countdowns are not rebuilt on every scroll.
        viewBinding?.rcList?.setItemViewCacheSize(200)

        // Location is only started when both location permissions are already granted; this path
        // never prompts for them.
        if (PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"))
            getLocation()
        // Both requests are asynchronous. A location fix writes the city label whenever it
        // arrives, while the home data only fills it when it is still empty, so a fix takes
        // precedence over the default city.
        getHomeData()
        getBrandList(false)
        if (AppUtils.isLogin())
            getMyInfo()
        // Refresh reloads the home data and restarts the brand list from offset 0; load-more
        // appends the next page.
        viewBinding?.refreshLayout?.setOnRefreshListener {
            getHomeData()
            getBrandList(false)
        }
        viewBinding?.refreshLayout?.setOnLoadMoreListener { getBrandList(true) }
        // The admin/user list feeds userMap for the IM user-info provider registered in
        // addListener.
        getUserList()
        getRandomAdminUser()

        // An IM token stored from an earlier login is required; with no stored token the IM
        // connection is skipped entirely.
        val s = SharedPreferencesUtils.getParam("tokenIm", "").toString()
        if (!TextUtils.isEmpty(s)) {
            // Any existing connection is dropped first so the new connect call starts from a clean
            // state.
            RongIMClient.getInstance().disconnect()
            RongIMClient.connect(s, object : RongIMClient.ConnectCallback() {

                // The RTC engine is only initialised once IM is connected, and then the host
                // activity is asked to refresh its unread count.
                override fun onSuccess(s: String) {
                    // 初始化 RTC 实例
                    val config = RCRTCConfig.Builder.create()
                    // 关闭立体声
                    config.enableStereo(false)
                    // 关闭麦克风
                    config.enableMicrophone(false)

                    //初始化引擎
                    RCRTCEngine.getInstance().init(BaseApplication.context, config.build())

                    (requireActivity() as MainActivity).onRefreshUnread()
                }

                override fun onError(code: RongIMClient.ConnectionErrorCode) {

                }

                override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {

                }
            })

        }
    }

    override fun addListener() {
        viewBinding!!.tvCity.setOnClickListener(this)
        viewBinding!!.btnSearch.setOnClickListener(this)
        viewBinding!!.btnMore.setOnClickListener(this)
        viewBinding!!.btnShopCar.setOnClickListener(this)
        viewBinding!!.btnKf.setOnClickListener(this)
        viewBinding!!.btnLive.setOnClickListener(this)

        // Only page selection matters: the custom indicator is moved to the selected banner
        // position.
        viewBinding!!.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                viewBinding!!.mIndicator.changeIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The second argument, false, is passed to the IM kit together with the provider. Each
        // lookup is answered from userMap, which is filled by getUserList.
        RongUserInfoManager.getInstance().setUserInfoProvider(object :
            UserDataProvider.UserInfoProvider {
            override fun getUserInfo(userId: String): UserInfo {
                LogUtils.e(
                    "uid=$userId  name=" + (userMap[userId]?.nickname ?: "") + "  img=" + (userMap[userId]?.headImg ?: "")
                )
                // An unknown id still yields a UserInfo, with a placeholder name and an empty
                // avatar URI, so callers never receive null.
                return UserInfo(
                    userId,
                    userMap[userId]?.nickname ?: "未知用户",
                    Uri.parse(userMap[userId]?.headImg ?: "")
                )
            }
        }, false)

        // When the flash-sale countdown ends, the home data is reloaded so that the new sale state
        // and countdown replace the finished one.
        viewBinding!!.countDown.setOnCountdownEndListener {
            getHomeData()
        }
    }

    /**
     * The banner's auto-scroll is stopped while the fragment is not visible and restarted in
     * onResume.
     */
    override fun onStop() {
        super.onStop()
        viewBinding!!.banner.stop()
    }

    override fun onResume() {
        super.onResume()
        viewBinding!!.banner.start()
    }

    /**
     * EventBus holds a reference to its subscribers, so the registration made in initView is
     * removed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding!!.banner.destroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * LoactionPermissonUtils decides whether to go ahead; the callback value -1 aborts the request
     * before any loading indicator is shown.
     */
    fun getLocation() {
        LoactionPermissonUtils.checkPermission(object : OnCallback<Int> {
            override fun callback(t: Int) {
                if (-1 == t) {
                    return
                }
                // The loading indicator is cleared in onLocationChanged, whether or not the fix
                // succeeded.
                startLoading()
                LocationMapUtils.getInstance(requireActivity())
                    .startLocation(object : AMapLocationListener {
                        override fun onLocationChanged(location: AMapLocation?) {
                            stopLoading()
                            // A location with an error code (no signal, no network) changes nothing.
                            location?.takeIf { it.errorCode == 0 }?.apply {
                                // The district becomes the visible city label, and its adCode is
                                // used as the shared region id.
                                viewBinding!!.tvCity.text = district
                                regionBean?.id = adCode
                                regionBean?.name = district
                            }
                        }

                    })
            }
        })
    }

    /**
     * Cart and customer-service actions first go through isLoginToLogin and only proceed when it
     * returns true. Search, city selection and flash-sale "more" need no login.
     */
    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnSearch -> {
                mystartActivity(SearchHistoryActivity::class.java)
            }
            R.id.tvCity -> {
                // The picker receives the current label with an empty id, wrapped in a new bean;
                // the shared companion regionBean is not touched here.
                val regionBean = RegionListBean()
                regionBean.id = ""
                regionBean.name = viewBinding!!.tvCity.text.toString()
                val bundle = Bundle()
                bundle.putSerializable("data", regionBean)
                // Request code 101 is the same code that onActivityResult checks before it applies
                // the selected city.
                mystartActivityForResult(SelectCityActivity::class.java, bundle, 101)
            }

            R.id.btnMore -> {
                //秒杀更多
                mystartActivity(SeckillActivity::class.java)
            }

            R.id.btnShopCar -> {
                if (AppUtils.isLoginToLogin(requireActivity()))
                    mystartActivity(ShopCarActivity::class.java)
            }

            R.id.btnKf -> {
                if (AppUtils.isLoginToLogin(requireActivity())) {
                    IMUtils.gotoP2pActivity(requireActivity())
                }
            }

            // Camera and microphone permissions are requested before the live status is fetched;
            // if either is denied, nothing happens.
            R.id.btnLive -> {
                IPermissionUtils.requestPermission(object : PermissionUtils.FullCallback {
                    override fun onGranted(granted: MutableList<String>) {
                        getLiveStatus(liveTelecast?.id ?: "")
                    }

                    override fun onDenied(
                        deniedForever: MutableList<String>,
                        denied: MutableList<String>
                    ) {
                    }

                }, "", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    /**
     * The top bar styling is applied again each time this fragment becomes visible, since sibling
     * fragments may have changed it while it was hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            setImmerseLayout(viewBinding!!.layoutTop, false)

    }

    //获取首页数据
    private fun getHomeData() {
        // The response drives the banner, the flash-sale block, the default city and the live
        // entry in a single pass. Any block whose field is null is hidden instead of keeping stale
        // content.
        HttpRequest.send(requireContext(),
            RetrofitUtils.getApiServer().getHomeData(),
            object : MyObserver<ObjBean>() {
                override fun onSuccess(bean: ObjBean?) {
                    // The list is cleared first, so each refresh replaces the banners instead of
                    // adding to them.
                    banList.clear()
                    bean?.bannerList?.forEach {
                        banList.add(it)
                    }
                    // A new BannerPositionAdapter is set on every response, and the indicator
                    // count is reset to match, so the dots always equal the banner count.
                    viewBinding!!.banner.addBannerLifecycleObserver(requireActivity())
                        .setAdapter(BannerPositionAdapter(banList))
                    viewBinding!!.mIndicator.initIndicatorCount(banList.size)
                    // State "1" means a countdown is running; any other state shows the status
                    // text instead. The goods list is refreshed in both cases.
                    bean?.seckill?.apply {
                        if ("1" == state) {
                            viewBinding?.countDown?.visibility = View.VISIBLE
                            viewBinding?.tvSeckillStatus?.visibility = View.GONE
                            // A null countdownMilliseconds starts the countdown at 0, which ends
                            // it straight away and fires the reload listener set in addListener.
                            viewBinding!!.countDown.start(countdownMilliseconds ?: 0L)
                        } else {
                            viewBinding?.tvSeckillStatus?.visibility = View.VISIBLE
                            viewBinding!!.countDown.visibility = View.GONE
                        }
                        mszqAdapter?.setData(goodsList ?: ArrayList())
                    }
                    // This is evaluated after the apply block, so a response without a seckill
                    // field hides the whole section.
                    viewBinding!!.layoutSkill.visibility =
                        if (null == bean?.seckill) View.GONE else View.VISIBLE

                    // The default city is the first grandchild of defaultCity, for example the
                    // first district of the first city. It is only applied when both levels are
                    // non-empty and no city label has been set yet.
                    bean?.defaultCity?.apply {
                        if (!children.isNullOrEmpty()) {
                            // A label that is already set, whether from a location fix or a picked
                            // city, is never overwritten by the server default.
                            if (TextUtils.isEmpty(viewBinding?.tvCity?.text)) {
                                val listBean = children!![0]
                                if (!listBean.children.isNullOrEmpty()) {
                                    viewBinding?.tvCity?.text = listBean.children!![0].name ?: ""
                                    regionBean?.id = listBean.children!![0].id
                                    regionBean?.name = listBean.children!![0].name
                                }
                            }
                        }
                    }
                    // The bean is kept in liveTelecast before the state check, so the live button
                    // works for any state. Only states "0" and "1" update the time text and the
                    // cover.
                    bean?.liveTelecast?.apply {
                        liveTelecast = this
                        // State "0" shows the scheduled start time formatted from
                        // expectAirtimeUtc; state "1" shows the in-progress text in its place.
                        if ("0" == liveState) {
                            viewBinding?.tvLiveTime?.text = String.format(
                                "%s", TimeUtils.getFormatTime(
                                    expectAirtimeUtc ?: 0L, "yyyy年MM月dd日 HH:mm"
                                )
                            )
                            ImageLoadUtils.showImageViewNomer(
                                requireContext(), cover, viewBinding?.rivLive
                            )
                        } else if ("1" == liveState) {
                            viewBinding?.tvLiveTime?.text = "进行中"
                            ImageLoadUtils.showImageViewNomer(
                                requireContext(), cover, viewBinding?.rivLive
                            )
                        }
                    }
                    // The live button's visibility follows whether the response contains a live
                    // room at all, not its state.
                    viewBinding!!.btnLive.visibility =
                        if (null == bean?.liveTelecast) View.GONE else View.VISIBLE
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    //获取品牌天团列表
    private fun getBrandList(isLoad: Boolean) {
        // The offset is the number of brands already loaded when paging, and 0 on refresh. For
        // example, after 20 brands the next request asks from offset 20.
        val page = if (isLoad) brandList.size else 0
        paramMap["offset"] = page.toString()
        paramMap["limit"] = PageBean.PAGE_SIZE.toString()
        HttpRequest.send(requireContext(),
            RetrofitUtils.getApiServer().getBrandList(paramMap),
            object : MyObserver<PageBean<BrandBean>>() {
                override fun onSuccess(bean: PageBean<BrandBean>?) {
                    closeRefresh(viewBinding?.refreshLayout)
                    // A refresh clears the list only once its response arrives, so the old rows
                    // stay visible while the request is in flight.
                    if (!isLoad)
                        brandList.clear()
                    bean?.list?.forEach {
                        brandList.add(it)
                    }
                    brandAdapter?.notifyDataSetChanged()
                    // No-more-data is set once the local count equals the server total. For
                    // example, pages of 20 and 5 with a total of 25 give 25 == 25, so load-more is
                    // disabled.
                    viewBinding?.refreshLayout?.setNoMoreData(
                        bean != null && bean.total == brandList.size
                    )
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding?.refreshLayout)
                }
            })
    }

    //秒杀商品
    inner class MszqAdapter :
        CommonRecyclerAdapter<CommodityBean, ItemHomeMszqBinding>(requireActivity(), R.layout.item_home_mszq) {
        /**
         * Binds one flash-sale goods card: it sizes the cover, shows the prices and opens the
         * goods detail screen on tap.
         */
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemHomeMszqBinding?,
            bean: CommodityBean?
        ) {
            // The cover is sized by ViewHeightUtil, and the card's width is then copied from the
            // cover; 69dp is the fallback when the cover has no layout params.
            ViewHeightUtil.setViewSize(requireActivity(), viewBinding?.ivCover, 100, 4, 69, 69)
            viewBinding?.layout?.layoutParams?.apply {
                width = viewBinding?.ivCover?.layoutParams?.width
                    ?: DisplayUtil.dip2px(requireActivity(), 69f)
            }

            // The flags are replaced outright with anti-alias plus strike-through, so the original
            // price is drawn crossed out.
            viewBinding?.tvOldPrice?.paint?.apply {
                flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            }
            bean?.apply {
                ImageLoadUtils.showImageViewNomer(requireContext(), cover, viewBinding?.ivCover)
                // Prices are cut to two decimals without rounding up, so 12.349 shows as ¥12.34. A
                // null price shows as ¥0.
                viewBinding?.tvPrice?.text =
                    String.format("¥%s", minSellPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                viewBinding?.tvOldPrice?.text =
                    String.format("¥%s", maxOriginalPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
            }
            // The listener captures this row's bean, so each rebinding of the recycled view
            // replaces it with the current item's id, objId and type.
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    val bundle = Bundle()
                    bundle.putString("id", bean?.id ?: "")
                    bundle.putString("objId", bean?.objId ?: "")
                    bundle.putString("type", bean?.type)
                    mystartActivity(GoodsDetailsActivity::class.java, bundle)
                }
            })
        }
    }

    //品牌天团 商品
    inner class BrandAdapter :
        CommonRecyclerAdapter<BrandBean, ItemHomeBrandBinding>(requireActivity(), brandList, R.layout.item_home_brand) {
        /**
         * One pool is shared by all the nested goods lists, so their item views can be reused
         * across brand rows.
         */
        var pool = RecyclerView.RecycledViewPool()
        override fun convert(
            holder: CommonRecyclerHolder?, viewBinding: ItemHomeBrandBinding?, bean: BrandBean?
        ) {
            bean?.apply {
                viewBinding?.tvName?.text = name ?: ""
                ImageLoadUtils.showImageViewNomer(requireContext(), logo, viewBinding?.rivHead)
                viewBinding?.tvInfo?.text =
                    String.format("%s", label?.replace(",", "   ") ?: "")
                // Brand state "0" and "1" show the countdown row with different captions; any
                // other state hides it and clears its text.
                when (brandState) {
                    "0" -> {
                        viewBinding?.linTimeDown?.visibility = View.VISIBLE
                        viewBinding?.tvTimeDown?.text = "敬请期待"
                    }
                    "1" -> {
                        viewBinding?.linTimeDown?.visibility = View.VISIBLE
                        viewBinding?.tvTimeDown?.text = "活动倒计时"
                    }
                    else -> {
                        viewBinding?.linTimeDown?.visibility = View.GONE
                        viewBinding?.tvTimeDown?.text = ""
                    }
                }
            }
            //商品列表
            viewBinding?.rcListGoods?.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                setItemViewCacheSize(50)
                // The prefetch count and the shared pool are only applied when the nested list
                // already has a layout manager.
                if (null != layoutManager) {
                    (layoutManager as LinearLayoutManager).initialPrefetchItemCount = 3
                    setRecycledViewPool(pool)
                }
            }
            // A new goods adapter is created on every bind, so a recycled row never keeps the
            // previous brand's goods.
            val goodsAdapter = BrandGoodsAdapter()
            viewBinding?.rcListGoods?.adapter = goodsAdapter
            goodsAdapter.setData(bean?.goodsList ?: ArrayList())
            // The top badge is shown only on the row at layout position 0, so only the first brand
            // gets it.
            viewBinding?.ivTop?.visibility =
                if (holder != null && 0 == holder.layoutPosition) View.VISIBLE else View.GONE
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    val bundle = Bundle()
                    bundle.putString("id", bean?.id ?: "")
                    mystartActivity(BrandDetailsActivity::class.java, bundle)
                }
            })
        }

        /**
         * The countdown is started on attach instead of in convert, so it only runs while the row
         * is on screen, and onViewDetachedFromWindow stops it.
         */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder is CommonRecyclerHolder) {
                val countDown = holder.getView(R.id.countDown) as CountdownView?
                val bean = brandList[holder.layoutPosition]
                // The remaining time subtracts the time elapsed since the bean was loaded. For
                // example, 60000 ms left with loadedAt at 1,000,000 and the clock now at 1,015,000
                // starts the countdown at 45000 ms.
                countDown?.start((bean?.countdownMilliseconds ?: 0L) - (SystemClock.elapsedRealtime() - (bean?.loadedAt ?: 0L)))
                // When any visible brand countdown ends, the brand list is reloaded from offset 0,
                // which picks up the new states and times.
                countDown?.setOnCountdownEndListener {
                    getBrandList(false)
                }
            }
        }

        /**
         * Stopping the countdown on detach keeps off-screen rows from ticking and from firing the
         * reload listener.
         */
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            if (holder is CommonRecyclerHolder) {
                val countDown = holder.getView(R.id.countDown) as CountdownView?
                countDown?.stop()
            }
        }
    }

    //品牌天团 商品适配器
    inner class BrandGoodsAdapter :
        CommonRecyclerAdapter<CommodityBean, ItemHomeBrandGoodsBinding>(
            requireActivity(), R.layout.item_home_brand_goods
        ) {
        /**
         * Binds one goods card inside a brand row, sized the same way as the flash-sale cards but
         * with a 95dp fallback width.
         */
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemHomeBrandGoodsBinding?,
            bean: CommodityBean?
        ) {
            // The card width is taken from layoutHead once ViewHeightUtil has sized it, so the
            // card and its head stay the same width.
            ViewHeightUtil.setViewSize(
                requireActivity(), viewBinding?.layoutHead, 88, 3, 95, 95
            )

            viewBinding?.layout?.layoutParams?.apply {
                width = viewBinding?.layoutHead?.layoutParams?.width
                    ?: DisplayUtil.dip2px(requireActivity(), 95f)
            }

            bean?.apply {
                ImageLoadUtils.showImageViewNomer(context, cover ?: "", viewBinding?.ivCover)
                viewBinding?.tvPrice?.text = String.format(
                    "¥%s", minSellPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0
                )
                viewBinding?.tvName?.text = name ?: ""
            }
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    val bundle = Bundle()
                    bundle.putString("id", bean?.id ?: "")
                    bundle.putString("objId", bean?.objId ?: "")
                    bundle.putString("type", bean?.type)
                    mystartActivity(GoodsDetailsActivity::class.java, bundle)
                }
            })
        }
    }

    /**
     * Because the subscription is sticky, a login event posted before this fragment registered is
     * still delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventBean?) {
        when (event?.action) {
            "action_login" -> {
                //登录成功保存用户信息
                getMyInfo()
            }
        }
    }

    /**
     * Failures are ignored here without a toast; on success the user is stored app-wide and the IM
     * cache is refreshed so the new name and avatar appear.
     */
    private fun getMyInfo() {
        HttpRequest.send(requireContext(),
            RetrofitUtils.getApiServer().getMyInfo(),
            object : MyObserver<UserBean>() {
                override fun onSuccess(bean: UserBean?) {
                    if (null != bean) {
                        // The IM cache entry is refreshed right after the user is stored.
                        MyApplication.setUserData(bean)
                        val userinfo = UserInfo(bean.id, bean.nickname, Uri.parse(bean.headImg))
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userinfo)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                }
            })
    }

    //banner
    inner class BannerPositionAdapter(datas: List<BanBean>) :
        BannerAdapter<BanBean, CommonRecyclerHolder>(datas) {

        /**
         * Each banner page is created from the banner_image layout and wrapped in a
         * CommonRecyclerHolder.
         */
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): CommonRecyclerHolder {
            val inflate = layoutInflater.inflate(R.layout.banner_image, parent, false)
            return CommonRecyclerHolder(
                requireActivity(), inflate, BannerImageBinding.inflate(layoutInflater)
            )
        }

        override fun onBindView(
            holder: CommonRecyclerHolder?, data: BanBean?, position: Int, size: Int
        ) {
            holder?.setImageByUrl(R.id.ivCover, data?.img)
            val ivCover = holder?.getView(R.id.ivCover) as ImageView?
            ivCover?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    // relationType "0" opens the web page with the banner's own id, "1" opens
                    // goods detail with type "3", and "2" opens advert detail. Any other value
                    // makes the tap do nothing.
                    when (data?.relationType) {
                        "0" -> {
                            val bundle = Bundle()
                            bundle.putString("type", "10")
                            bundle.putString("content", data.id)
                            mystartActivity(WebActivity::class.java, bundle)
                        }
                        "1" -> {
                            val bundle = Bundle()
                            bundle.putString("id", data.relationDetail)
                            bundle.putString("type", "3")
                            mystartActivity(GoodsDetailsActivity::class.java, bundle)
                        }
                        "2" -> {
                            val bundle = Bundle()
                            bundle.putString("id", data.relationDetail ?: "")
                            mystartActivity(AdvertDetailsActivity::class.java, bundle)
                        }
                    }
                }

            })
        }
    }

    /**
     * Applies the city chosen in the picker to both the label and the shared companion regionBean.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 101; a cancelled picker or any other result changes nothing.
        if (101 == requestCode && 101 == resultCode) {
            data?.apply {
                extras?.apply {
                    val regionBean = getSerializable("data")
                    if (null != regionBean) {
                        val listBean = regionBean as RegionListBean
                        viewBinding!!.tvCity.text = listBean.name ?: ""
                        // The companion is named explicitly because the local val regionBean
                        // shadows it.
                        HomeFragment.regionBean = listBean
                    }
                }
            }
        }
    }

    /**
     * A local map is used here, leaving the paramMap field that the brand paging uses unchanged.
     */
    private fun getUserList() {
        val paramMap = HashMap<String, String?>()
        paramMap["offset"] = "0"
        paramMap["limit"] = "0"
        paramMap["userTypes"] = "administrator,admin,user"
        HttpRequest.send(requireContext(),
            RetrofitUtils.getApiServer().getUserList(paramMap),
            object : MyObserver<PageBean<UserBean>>() {
                override fun onSuccess(bean: PageBean<UserBean>?) {
                    // The map is cleared and refilled, so each response replaces the whole set of
                    // known users.
                    userMap.clear()
                    bean?.list?.forEach {
                        // A null id is stored under the empty-string key; when two users share an
                        // id, the later one replaces the earlier one.
                        userMap[it.id ?: ""] = it
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Only the returned user's id is kept, stored in shared preferences under "accIM"; a null
     * response leaves the stored value unchanged.
     */
    private fun getRandomAdminUser() {
        HttpRequest.send(requireContext(),
            RetrofitUtils.getApiServer().getRandomAdminUser(),
            object : MyObserver<UserBean>() {
                override fun onSuccess(bean: UserBean?) {
                    if (null != bean) {
                        SharedPreferencesUtils.setParam("accIM", bean.id)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * liveId may be empty when no live room was loaded; the request is still sent with it.
     */
    private fun getLiveStatus(liveId: String) {
        HttpRequest.send(requireContext(),
            RetrofitUtils.getApiServer().getLiveStatus(liveId),
            object : MyObserver<String>(requireActivity()) {
                // The string returned by the call is passed on as the token for joining the room
                // as audience, along with the room id, live id and airtime from liveTelecast.
                override fun onSuccess(token: String?) {
                    //进入直播间
                    LiveActivity.startAct(
                        requireContext(),
                        liveTelecast?.roomId ?: "",
                        RCRTCLiveRole.AUDIENCE.type,
                        liveTelecast?.id ?: "",
                        token ?: "",
                        liveTelecast?.expectAirtime ?: ""
                    )
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }
}
