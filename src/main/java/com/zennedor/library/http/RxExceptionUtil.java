/*
 * Maps the Throwable from a failed request to a short Chinese message for display, and
 * convertStatusCode resolves HTTP errors by status code. Every path prints the stack trace, and
 * only unrecognised types are also logged under the okhttp tag.
 */
package com.zennedor.library.http;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class RxExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        String error;
        // UnknownHostException and SocketTimeoutException are both IOException subclasses, so they
        // must be tested before the IOException branch or they would get its generic network
        // message.
        if (e instanceof UnknownHostException) {
            //网络
            error = "网络或服务器不可用";

        } else if (e instanceof SocketTimeoutException) {
            //请求超时
            error = "请求网络超时";

        } else if (e instanceof HttpException) {
            //请求异常（404等）
            error = convertStatusCode((HttpException) e);

        } else if (e instanceof ParseException || e instanceof JSONException
                || e instanceof JsonSyntaxException) {
            // 均视为解析错误
            error = "数据解析错误";

        } else if (e instanceof IOException) {
            // 网络问题
            error = "网络异常";

        } else {
            // 未知错误
            Log.e("okhttp", "请求异常信息={" + e.getMessage() + "}");
            error = "未知错误";
        }
        e.printStackTrace();
        return error;
    }

    /**
     * 转换请求状态码
     *
     * @param httpException
     * @return
     */
    private static String convertStatusCode(HttpException httpException) {
        String msg = "";
        // Listed codes get fixed messages. Any other code, for example 403, falls to default and
        // returns the exception's own message, so the starting empty string is always replaced.
        switch (httpException.code()) {
            case 400:
                msg = "无效的请求";
                break;
            case 401:
                msg = "登录信息已过期，请重新登录";
                break;
            case 404:
                msg = "请求接口路径错误";
                break;
            case 413:
                msg = "请求实体过大";
                break;
            case 500:
                msg = "请检查网络连接";
                break;
            case 502:
                msg = "服务器维护中...";
                break;
            case 504:
                msg = "请检查网络连接...";
                break;
            case 441:
                msg = "您的账号已被冻结，请联系客服";
                break;
            default:
                msg = httpException.message();
                break;
        }
        return msg;
    }
}
