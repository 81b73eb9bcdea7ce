/*
 * Counts down a verification-code resend. It either drives a TextView directly or, through the
 * secondary constructor, reports the whole seconds left to a callback, and it passes null to that
 * callback when the countdown finishes.
 */
package com.zennedor.mglife.utils

import android.os.CountDownTimer
import android.widget.TextView
import com.zennedor.library.callback.OnCallback

//验证码定时器
class TimerCount(private var btnCode: TextView?, millisInFuture: Long,
                                     countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    private var onCallback:OnCallback<Long>? = null

    constructor(callback:OnCallback<Long>,millisInFuture: Long, countDownInterval: Long):this(null,millisInFuture,countDownInterval){
        onCallback = callback
    }

    override fun onFinish() {
        btnCode?.setText("重新发送")
        btnCode?.isEnabled = true
        onCallback?.callback(null)
    }
    override fun onTick(millisUntilFinished: Long) {
        btnCode?.setEnabled(false)
        // Integer division truncates, so 59,800 ms left shows 59 and is also the value sent to the
        // callback.
        btnCode?.setText((millisUntilFinished / 1000).toString() + "s后重发")
        onCallback?.callback(millisUntilFinished/1000)
    }

}
