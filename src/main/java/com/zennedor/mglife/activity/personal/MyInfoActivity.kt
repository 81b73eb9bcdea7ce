/*
 * Shows and edits the signed-in user's profile, loading the masked phone number, nickname, avatar
 * and verification status from MyApplication.getUserData(). A nickname edit is sent when the
 * keyboard's Go action fires or when the field loses focus. A picked avatar is uploaded through
 * OosUtils first, and the returned address is then sent. Both edits write into the shared paramMap
 * and go out through changeUserInfo. Each caller starts the loading indicator, and
 * changeUserInfo's callbacks stop it. Logout asks for confirmation, signs out of IM and push,
 * clears the stored tokens and returns to LoginActivity.
 */
package com.zennedor.mglife.activity.personal

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.zennedor.library.R
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.selectimage.SelectPicUtils
import com.zennedor.library.utils.ActivityCollector
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.RegexUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.activity.LoginActivity
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.bean.UserBean
import com.zennedor.mglife.databinding.ActivityMyInfoBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.OosUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 *
 * 个人信息
 * */
class MyInfoActivity:BasicActivity<ActivityMyInfoBinding>(),IClickListener {
    /**
     * Request body for every profile update; keys are never removed, so after a nickname change an
     * avatar upload sends both "nickname" and "headImg".
     */
    var paramMap = HashMap<String, String>()
    private var ioScope: CoroutineScope? = null

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot,true)

        // Only the Go action saves; returning true consumes it, while any other action returns
        // false so the default handling still runs.
        viewBinding?.editName?.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    KeyboardUtils.hideSoftInput(this@MyInfoActivity)
                    val text =  v?.text.toString()
                    // An empty name is ignored: the keyboard is hidden, but no request is sent and
                    // no loading indicator is started.
                    if (!TextUtils.isEmpty(text)){
                        paramMap["nickname"] = text
                        startLoading()
                        changeUserInfo()
                    }
                    return true;
                }
                return false;
            }

        })

         // Losing focus also saves, which is why the root layout and the head, phone and
         // verification buttons call clearFocus before doing anything else.
         viewBinding?.editName?.setOnFocusChangeListener { v, hasFocus ->
             if (!hasFocus){
                 val text = viewBinding?.editName?.text.toString()
                 if (!TextUtils.isEmpty(text)){
                     paramMap["nickname"] = text
                     startLoading()
                     changeUserInfo()
                 }
             }
         }

    }

    override fun initData() {
        ioScope =  CoroutineScope(Dispatchers.IO)
        val userData  = MyApplication.getUserData()
        if (userData!=null){
            // A null account becomes an empty string before shieldTel masks it; a null nickname
            // likewise shows as empty.
            viewBinding?.btnTel?.setText(RegexUtils.shieldTel(userData.account?:""))
            viewBinding?.editName?.setText(userData.nickname?:"")
            ImageLoadUtils.showImageViewNomer(this,R.drawable.default_head,userData.headImg,viewBinding?.btnHead)
            // Maps the string codes to labels: "0" verify now, "1" under review, "2" verified, "3"
            // failed; any other value leaves the label as laid out.
            when(userData.authState){
                "0"->{
                    viewBinding!!.tvAuthState.setText("立即认证")
                }
                "1"->{
                    viewBinding!!.tvAuthState.setText("审核中")
                }
                "2"->{
                    viewBinding!!.tvAuthState.setText("已实名")
                }
                "3"->{
                    viewBinding!!.tvAuthState.setText("审核失败")
                }
            }
        }
    }

    /**
     * Re-reads only the masked phone number from the cached user data whenever the screen returns
     * to the foreground; the name, avatar and status set in initData are not refreshed here.
     */
    override fun onResume() {
        super.onResume()
        val userData  = MyApplication.getUserData()
        if (userData!=null){
            viewBinding?.btnTel?.setText(RegexUtils.shieldTel(userData.account?:""))
        }
    }
    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
        viewBinding?.btnHead?.setOnClickListener(this@MyInfoActivity)
        viewBinding?.btnLogout?.setOnClickListener(this@MyInfoActivity)
        viewBinding?.btnTel?.setOnClickListener(this@MyInfoActivity)

        viewBinding?.btnRealAuth?.setOnClickListener(this@MyInfoActivity)
        viewBinding?.linRoot?.setOnClickListener{
            viewBinding?.editName?.clearFocus()
        }

    }
    /**
     * 修改个人信息
     * **/
    fun changeUserInfo(){
        HttpRequest.send(this, RetrofitUtils.getApiServer().changeUserInfo(paramMap),object : MyObserver<UserBean>() {
            override fun onSuccess(data: UserBean?) {
                stopLoading()
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }
        })
    }


    override fun onClickView(view: View?) {
        when(view?.id){
            com.zennedor.mglife.R.id.btnHead->{
                viewBinding?.editName?.clearFocus()
                SelectPicUtils.getInstance(this).openSinglePictureSelector(object :OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        // A null or empty selection does nothing; otherwise only the first item's
                        // cropped path is used, and it is shown as a preview before the upload
                        // finishes.
                        if (!result.isNullOrEmpty()){
                            LogUtils.e("==选择的===" + GsonUtils.toJson(result[0]))
                            ImageLoadUtils.showImageViewNomer(this@MyInfoActivity,result[0].cutPath,viewBinding?.btnHead)

                            startLoading()
                            OosUtils.get().uploadFile(this@MyInfoActivity, result[0].cutPath, object : OnCallback<String?> {
                                override fun callback(t: String?) {
                                    // An empty upload result ends the loading state with no
                                    // request; a non-empty one leaves stopLoading to
                                    // changeUserInfo's callbacks.
                                    if (!TextUtils.isEmpty(t)) {
                                        paramMap["headImg"] = t ?: ""
                                        changeUserInfo()
                                    } else {
                                        stopLoading()
                                    }
                                }
                            })
                        }
                    }

                    override fun onCancel() {
                    }

                })
            }
            com.zennedor.mglife.R.id.btnTel->{
                viewBinding?.editName?.clearFocus()
                mystartActivity(ChangeTelActivity::class.java)

            }
            com.zennedor.mglife.R.id.btnRealAuth ->{
                viewBinding?.editName?.clearFocus()
                mystartActivity(AuthenticActivity::class.java)
            }
            com.zennedor.mglife.R.id.btnLogout ->{
                // The dialog reports its choice as a string, and only "1" continues with logout.
                CommonDialogUtils.showDialog(this, "确定退出登录？",object :OnCallback<String>{
                    override fun callback(t: String) {
                        if (t.equals("1")){
                            // Ends the IM session and deletes the push alias with sequence 1
                            // before the stored "token" and "tokenIm" entries are cleared.
                            RongIMClient.getInstance().logout()
                            JPushInterface.deleteAlias(this@MyInfoActivity, 1);
                            SharedPreferencesUtils.clearData("token")
                            SharedPreferencesUtils.clearData("tokenIm")
                            // LoginActivity is started before the activity stack is cleared, and
                            // it is excluded together with MainActivity, so a login screen is
                            // always left open.
                            mystartActivity(LoginActivity::class.java)
                            ActivityCollector.finishAllExcludeList(
                                MainActivity::class.java,
                                LoginActivity::class.java
                            )
                        }
                    }
                })

            }
        }
    }


}
