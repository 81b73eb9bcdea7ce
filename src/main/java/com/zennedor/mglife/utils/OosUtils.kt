/*
 * Uploads a local file to an S3-compatible object store using short-lived session credentials
 * fetched from the app's API. One shared instance holds the client and the last fetched
 * credentials. Each uploadFile call runs on the IO scope and first drops the client if those
 * credentials have expired. When no client exists, it fetches new credentials through getOssInfo
 * and builds a client with init, then puts the file. The callback gets the public URL on the main
 * thread, or a null or empty value on failure.
 */
package com.zennedor.mglife.utils

import android.content.Context
import android.text.TextUtils
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.CtyunBucketDataLocation
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.HttpResult
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import com.zennedor.mglife.bean.OosBean
import com.zennedor.mglife.http.RetrofitUtils
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OosUtils {
    companion object {
        /**
         * The getter creates the instance on its first read, so the !! in get() never meets null.
         */
        private var instance: OosUtils? = null
            get() {
                if (field == null) {
                    field = OosUtils()
                }
                return field
            }

        @Synchronized
        fun get(): OosUtils {
            return instance!!
        }
    }

    /**
     * uploadFile and init both run on this scope; if it were null, init would return null and
     * uploadFile would do nothing.
     */
    private var ioScope:CoroutineScope? = CoroutineScope(Dispatchers.IO)

    // 对象存储服务的客户端
    internal var oosClient: AmazonS3Client? = null
    /**
     * Holds the last credentials fetched; uploadFile reads its expiration before each upload.
     */
    internal var oss:OosBean? = null

    /**
     * 初始化OSS
     */
    suspend fun init(key:String,secret:String,token:String): AmazonS3Client? {
        // The client is also stored in oosClient here, not only returned.
        return ioScope?.async {
            //此处参数设置实际使用时请根据需要配置
            val clientConfiguration = ClientConfiguration().apply {
                //网络请求连接超时时间,单位:毫秒
                connectionTimeout = 30000
                // Socket超时时间,单位:毫秒
                socketTimeout = 30000
            }

            val options = S3ClientOptions().apply {
                // Payloads are sent unsigned.
                setPayloadSigningEnabled(false)
            }
            oosClient = AmazonS3Client(BasicSessionCredentials(key,secret,token), clientConfiguration)
            oosClient?.setEndpoint("oos-hbwh.ctyunapi.cn")
            oosClient?.setS3ClientOptions(options)
            oosClient
        }?.await()
    }

    /**
     * 获取oss信息. A failed request gives a result without data.
     */
    suspend fun getOssInfo(observable: Observable<HttpResult<OosBean>>?): HttpResult<OosBean> =
        suspendCoroutine {
            observable?.subscribe({result->
                it.resume(result)
            }, { _ -> it.resume(HttpResult()) })
    }

    /**
     * 对象存储服务上传
     */
    fun uploadFile(context:Context,path:String, onCallback: OnCallback<in String>?){
        ioScope?.launch {

            // 凭证已过期时重新创建客户端
            if(oss!=null&&!TextUtils.isEmpty(oss?.expiration)){
                // Stripping the separators turns the expiration into a digit string in
                // year-to-second order, matching the yyyyMMddHHmmss current time, so comparing
                // them as numbers compares the times.
                val expiration = oss?.expiration?.replace("-", "")?.replace(":", "")?.replace(" ", "")?:"0"
                val date = TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyyMMddHHmmss")
                val compareTo = BigDecimal(expiration).compareTo(BigDecimal(date))
                // The client is cleared only when the expiration is strictly earlier than now; an
                // expiration equal to the current second keeps it.
                if (compareTo == -1)
                    oosClient = null
            }
            if (oosClient == null){
                val ossAsyn = async {
                    // A thrown API call is logged and becomes null rather than ending the
                    // coroutine.
                    val getOSSInfo = runCatching {
                        RetrofitUtils.getApiServer().getOSSInfo()
                    }
                    getOSSInfo.exceptionOrNull()?.apply {
                        LogUtils.e("===请求异常===$this")
                    }
                    return@async getOSSInfo.getOrNull()
                }

                val ossDeferred = async {
                    getOssInfo(ossAsyn.await()).data
                }
                oss=ossDeferred.await()
                LogUtils.e("===获取oss信息==" + GsonUtils.toJson(oss))
                // Without a session token no client can be built, so the callback gets null here.
                // A failed put gives an empty string instead.
                if (oss==null||TextUtils.isEmpty(oss?.sessionToken)){
                    IToastUtils.showToast("上传失败，请重试！")
                    withContext(Dispatchers.Main){
                        onCallback?.callback(null)
                    }
                    ossAsyn.cancel()
                    ossDeferred.cancel()
                    return@launch
                }
                val ossInit = async {
                    init(
                        oss?.accessKeyId ?: "",
                        oss?.secretAccessKey ?: "",
                        oss?.sessionToken ?: ""
                    )
                }
                // Both the expiry check and the fetch may be skipped, reusing the earlier client.
                oosClient = ossInit.await()
            }
            LogUtils.e("===ossclient为空===${oosClient == null}")

            val pathDeferred = async {
                val file = File(path)
                // The object key comes from AppUtils and is reused unchanged in the returned URL.
                val resetUploadFilePath = AppUtils.resetUploadFilePath(path)
                //Bucket
                val putObjectRequest = PutObjectRequest("miaogao", resetUploadFilePath, file)
                val metadata = ObjectMetadata()
                val dataLocation = CtyunBucketDataLocation().apply {
                    type = CtyunBucketDataLocation.CtyunBucketDataType.Specified
                    setDataRegions(arrayListOf("WuHan"))
                }

                putObjectRequest.setMetadata(metadata)

                // With a null client, putObject is never called and result is null, so this is
                // treated as a failed upload.
                val result = runCatching { oosClient?.putObject(putObjectRequest) }.getOrNull()
                LogUtils.e("====上传回调==${GsonUtils.toJson(result)}," + resetUploadFilePath)
                // A null result, or a putObject that threw (a network drop, expired credentials,
                // a missing file), also clears the client, so the next upload requests fresh
                // credentials.
                if (result == null){
                    IToastUtils.showToast("上传失败")
                    oosClient = null
                    return@async ""
                }

                // Only a non-null putObject result yields a URL: the fixed bucket base followed by
                // the object key.
                return@async String.format("%s%s","https://oos-cn.ctyunapi.cn/miaogao/",resetUploadFilePath)
            }

            val url = pathDeferred.await()
            LogUtils.e("===oss路径===" + url)
            // The callback always runs on the main thread, whether it gets the URL or an empty
            // string.
            withContext(Dispatchers.Main){
                onCallback?.callback(url)
            }
        }
    }
}
