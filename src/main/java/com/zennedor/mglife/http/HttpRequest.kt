package com.zennedor.mglife.http

import android.content.Context

import com.zennedor.library.http.RxHelper

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

object HttpRequest {

    //RX请求
    fun <T> send(context: Context, observable: Observable<T>, observer: Observer<T>){
        observable.compose(RxHelper.observableIO2Main(context)).subscribe(observer)
    }
}
