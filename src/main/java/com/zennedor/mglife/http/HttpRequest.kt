package com.zennedor.mglife.http

import android.content.Context

import com.zennedor.library.http.HttpResult
import com.zennedor.library.http.MyObserver
import com.zennedor.library.http.RxHelper

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

object HttpRequest {

    //RX请求
    // The observer only consumes the result, so one declared for a wider type (X? for X) fits too.
    fun <T> send(context: Context, observable: Observable<HttpResult<T>>, observer: MyObserver<in T>){
        @Suppress("UNCHECKED_CAST")
        observable.compose(RxHelper.observableIO2Main(context)).subscribe(observer as Observer<HttpResult<T>>)
    }
}
