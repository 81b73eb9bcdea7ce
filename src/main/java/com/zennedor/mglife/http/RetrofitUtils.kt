package com.zennedor.mglife.http

import com.zennedor.library.gson.libmgson.MGson
import com.zennedor.library.utils.SharedPreferencesUtils

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    /**
     * The server address: the system property "mglife.api.host" (e.g. "http://127.0.0.1:8080")
     * when set, else HttpUrls.API_HOST.
     */
    @JvmField
    val host: String = System.getProperty("mglife.api.host") ?: HttpUrls.API_HOST

    /**
     * Built on first use. Every request carries the stored login token in the "token" header ("" when
     * logged out).
     */
    @get:JvmName("apiServerInstance")
    val apiServer: HttpService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = SharedPreferencesUtils.getParam("token", "").toString()
                chain.proceed(chain.request().newBuilder().header("token", token).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(host)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(MGson.newGson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(HttpService::class.java)
    }

    @JvmStatic
    fun getApiServer(): HttpService = apiServer
}
