package com.zennedor.mglife.utils

import android.annotation.SuppressLint
import android.content.Context

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * One-shot AMap location. Each call starts its own client, which stops after its first answer.
 */
class LocationMapUtils private constructor(context: Context) {

    private val mContext: Context = context.applicationContext

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: LocationMapUtils? = null

        @Synchronized
        fun getInstance(context: Context): LocationMapUtils {
            return instance ?: LocationMapUtils(context).also { instance = it }
        }
    }

    /**
     * The listener gets the first answer (with address fields such as district and adCode, or an
     * error code), then the client is stopped and released.
     */
    fun startLocation(listener: AMapLocationListener) {
        val client = AMapLocationClient(mContext)
        val option = AMapLocationClientOption()
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        option.setOnceLocation(true)
        option.setNeedAddress(true)
        client.setLocationOption(option)
        client.setLocationListener { location ->
            client.stopLocation()
            client.onDestroy()
            listener.onLocationChanged(location)
        }
        client.startLocation()
    }
}
