package com.zennedor.mglife;

import android.content.Context;
import android.content.SharedPreferences;

import com.hjq.toast.ToastUtils;
import com.zennedor.library.BaseApplication;
import com.zennedor.mglife.bean.UserBean;
import com.zennedor.mglife.utils.IMConfigUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import io.rong.imkit.IMCenter;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.InitOption;

public class MyApplication extends BaseApplication {

    /**
     * The logged-in user, cached app-wide (null until login or the first profile fetch). Public so
     * Kotlin reads and writes it as MyApplication.userData.
     */
    public static UserBean userData;

    public static UserBean getUserData() {
        return userData;
    }

    public static void setUserData(UserBean user) {
        userData = user;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        // On the first start the SDKs wait for consent; AgreementActivity sets them up then and
        // stores isFirst=false, so every later start sets them up here.
        SharedPreferences sp = getSharedPreferences("myapp", Context.MODE_PRIVATE);
        if (!sp.getBoolean("isFirst", true)) {
            JCollectionAuth.setAuth(this, true);
            InitOption options = new InitOption.Builder().build();
            RongCoreClient.init(this, "YOUR_RONG_APP_KEY", options);
            IMCenter.init(this, "YOUR_RONG_APP_KEY", options);
            new IMConfigUtils().setIMGlobConfig();
        }
    }
}
