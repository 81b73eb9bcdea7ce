/*
 * Builds the personal-center screen: a four-column grid of function entries, plus a header showing
 * the avatar, nickname, real-name tag and balance. initView sets up the grid adapter. Its click
 * handler picks a screen by the tapped item's position, so the order of dataList and the when
 * branches must stay aligned. Each onResume redraws the header, either with logged-out defaults or
 * through getMyInfo, which stores the fetched profile in MyApplication and the Rong user-info
 * cache before drawing it. addListener registers the header buttons, which are then routed through
 * onClickView.
 */
package com.zennedor.mglife.fragment

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.LoginActivity
import com.zennedor.mglife.activity.order.MyOrderActivity
import com.zennedor.mglife.activity.personal.BusinessCooperateActivity
import com.zennedor.mglife.activity.personal.CustomerServiceActivity
import com.zennedor.mglife.activity.personal.FeedbackActivity
import com.zennedor.mglife.activity.personal.MyInfoActivity
import com.zennedor.mglife.activity.personal.MyPublishActivity
import com.zennedor.mglife.activity.personal.ServiceTopActivity
import com.zennedor.mglife.activity.personal.SettingActivity
import com.zennedor.mglife.activity.personal.WishActivity
import com.zennedor.mglife.activity.personal.address.AddressListActivity
import com.zennedor.mglife.activity.personal.company.CompanySettledActivity
import com.zennedor.mglife.activity.personal.company.MyCompanyActivity
import com.zennedor.mglife.bean.OtherBean
import com.zennedor.mglife.bean.UserBean
import com.zennedor.mglife.databinding.FragmentPersonalBinding
import com.zennedor.mglife.databinding.ItemPersonalFuncListBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import java.math.BigDecimal

class PersonalFragment : BasicFragment<FragmentPersonalBinding>(),IClickListener {

    /**
     * Created in initView and stays null until then.
     */
    private var dataAdapter: CommonRecyclerAdapter<OtherBean, ItemPersonalFuncListBinding>? = null
    /**
     * Order matters: indexes 0 to 8 here must match the position branches in the adapter click
     * handler, so adding or reordering an entry means renumbering those branches.
     */
    private  var dataList:ArrayList<OtherBean> = arrayListOf(
        OtherBean(R.drawable.icon_wddd,"我的订单"),
        OtherBean(R.drawable.icon_wdfb,"我的发布"),
        OtherBean(R.drawable.icon_qyrz,"我的企业"),
        OtherBean(R.drawable.icon_shdz,"收货地址"),
        OtherBean(R.drawable.icon_yjfk,"意见反馈"),
        OtherBean(R.drawable.icon_kfzx_1,"客服中心"),
        OtherBean(R.drawable.icon_xyxq,"心愿需求"),
        OtherBean(R.drawable.icon_sjhz,"商家合作"),
        OtherBean(R.drawable.icon_sz,"设置"),
    )

    override fun initData() {
    }

    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot, true)
        // With four columns, the nine entries form two full rows and a third row holding only the
        // last entry.
        getViewBinding()?.rvList?.layoutManager= GridLayoutManager(requireContext(),4)
        dataAdapter = object : CommonRecyclerAdapter<OtherBean, ItemPersonalFuncListBinding>(requireContext(),dataList,R.layout.item_personal_func_list){
            override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemPersonalFuncListBinding?, t: OtherBean?) {
                // A missing item or icon falls back to the first entry's icon, and a missing label
                // falls back to empty text.
                ImageLoadUtils.showImageViewNomer(requireContext(),t?.imgLocal?:R.drawable.icon_wddd,viewBinding?.imgFun)
                viewBinding?.tvContent?.text=t?.content?:""
                // The listener is set again on every bind, replacing any earlier one on a recycled
                // view.
                viewBinding?.btnRoot?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // Every grid entry requires a login; when this check returns false,
                        // nothing is opened.
                        if (!AppUtils.isLoginToLogin(requireContext())) return
                        // Dispatch uses the holder's layoutPosition at click time rather than the
                        // bound item, so it follows list order, not label text.
                        when(holder?.layoutPosition){
                            0->mystartActivity(MyOrderActivity::class.java)//我的订单
                            1->mystartActivity(MyPublishActivity::class.java)//我的发布
                            2->{
                                // enterpriseState is read from MyApplication at click time. A
                                // value of "2" only shows a toast, and "3" opens
                                // MyCompanyActivity. Any other value, including null, opens
                                // CompanySettledActivity with the state passed under the key
                                // "state".
                                if ("2" == MyApplication.getUserData()?.enterpriseState){
                                    IToastUtils.showToast("该企业已被冻结，请联系客服!")
                                }else if ("3" == MyApplication.getUserData()?.enterpriseState){
                                    mystartActivity(MyCompanyActivity::class.java)//我的企业
                                }else{
                                    val mBundle = Bundle()
                                    mBundle.putString("state",MyApplication.getUserData()?.enterpriseState)
                                    mystartActivity(CompanySettledActivity::class.java,mBundle)//企业入驻
                                }
                            }
                            3->mystartActivity(AddressListActivity::class.java)//收货地址
                            4->mystartActivity(FeedbackActivity::class.java)//意见反馈
                            5->mystartActivity(CustomerServiceActivity::class.java)//客服中心
                            6->mystartActivity(WishActivity::class.java)//心愿需求
                            7->mystartActivity(BusinessCooperateActivity::class.java)//商家合作
                            8->mystartActivity(SettingActivity::class.java)//设置
                        }

                    }

                })
            }
        }
        getViewBinding()?.rvList?.adapter=dataAdapter
        getViewBinding()?.rvList?.setFocusable(false)
    }

    /**
     * Fires when a fragment transaction shows or hides this fragment; the immersive title bar is
     * re-applied only when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            //将布局顶入状态栏，并且设置状态栏透明
            setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot, true)
    }

    /**
     * The header refreshes on every resume, so returning from another screen shows current login
     * state and data.
     */
    override fun onResume() {
        super.onResume()
        showUserInfo()
    }

    private fun showUserInfo() {
        // When logged out, the tag row is hidden, the balance shows 0 and the default avatar is
        // shown. A later successful fetch makes the tag row visible again.
        if (!AppUtils.isLogin()) {
            ImageLoadUtils.showImageViewNomer(requireContext(),com.zennedor.library.R.drawable.default_head,getViewBinding()?.imgHead)
            getViewBinding()?.tvNickname?.text="登录/注册"
            getViewBinding()?.tvBalance?.text="0"
            getViewBinding()?.linTag?.visibility=View.GONE
        } else {
            getMyInfo() //获取用户信息
        }
    }

    /**
     * The request is asynchronous, and the header is redrawn only when it succeeds with a non-null
     * body.
     */
    private fun getMyInfo() {
        HttpRequest.send(requireContext(),
            RetrofitUtils.getApiServer().getMyInfo(),
            object : MyObserver<UserBean>() {
                override fun onSuccess(data: UserBean?) {
                    if (data != null) {
                        // The profile is stored globally first, so later clicks such as the
                        // enterprise entry see the updated enterpriseState.
                        MyApplication.setUserData(data)
                        //保存个人信息
                        val myUserInfo = UserInfo(data.getId(),data.getNickname(), Uri.parse(data.getHeadImg()))
                        // Keeps the IM kit's cached name and avatar for this user in step with the
                        // fetched profile.
                        RongUserInfoManager.getInstance().refreshUserInfoCache(myUserInfo)

                        //显示用户信息
                        getViewBinding()?.tvNickname?.text=data.getNickname()?:""
                        ImageLoadUtils.showImageViewNomer(requireContext(),data.getHeadImg(),getViewBinding()?.imgHead)
                        // Undoes the hiding done by the logged-out branch of showUserInfo.
                        getViewBinding()?.linTag?.visibility=View.VISIBLE
                        // Only authState "2" gets the first label and background; any other value,
                        // including null, gets the second pair.
                        if ("2" == data.getAuthState()){
                            getViewBinding()?.tvTag?.text="已实名"
                            getViewBinding()?.linTag?.setBackgroundColor(Color.parseColor("#FFFEC4BC"))
                        }else{
                            getViewBinding()?.tvTag?.text="未实名"
                            getViewBinding()?.linTag?.setBackgroundColor(Color.parseColor("#FFD5D5D5"))
                        }
                        getViewBinding()?.tvBalance?.let {
                            // Truncates rather than rounds to two decimals: a balance of 12.349
                            // shows "12.34" and 12.5 shows "12.50". A null balance shows "0".
                            it.text=String.format("%s",data.getBalance()?.setScale(2, BigDecimal.ROUND_DOWN)?:0)
                        }
                    }
                }
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                }
            })
    }

    override fun addListener() {
        getViewBinding()?.btnUser?.setOnClickListener(this)
        getViewBinding()?.btnService?.setOnClickListener(this)
    }

    /**
     * Handles only the two header buttons registered in addListener; grid entries use their own
     * listeners.
     */
    override fun onClickView(view: View?) {
        when(view?.id){
            // Unlike the grid entries, this button opens LoginActivity directly when logged out
            // instead of going through isLoginToLogin.
            R.id.btnUser->{
                if (AppUtils.isLogin()){//是否登录
                    mystartActivity(MyInfoActivity::class.java)//我的信息
                }else{
                    mystartActivity(LoginActivity::class.java)//登录
                }
            }
            R.id.btnService->{
                // Customer service opens only when the login check returns true.
                if ( AppUtils.isLoginToLogin(requireContext())) mystartActivity(
                    ServiceTopActivity::class.java)//在线客服
            }
        }
    }

}
