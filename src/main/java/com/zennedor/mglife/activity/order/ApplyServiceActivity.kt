/*
 * Offers the after-sales choices for one order and opens ApplyRefundActivity with the chosen kind.
 * The "state" extra decides which buttons are visible: "1" leaves btnTK and hides the other two,
 * and any other value shows only btnTH and btnHH.
 */
package com.zennedor.mglife.activity.order

import android.os.Bundle
import android.view.View
import com.zennedor.library.callback.IClickListener
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.databinding.ActivityApplyServiceBinding

class ApplyServiceActivity : BasicActivity<ActivityApplyServiceBinding>(), IClickListener {
    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)

        // A missing "state" extra yields the empty default and so takes the else branch.
        val status = intent?.extras?.getString("state","")
        if ("1" == status){
            viewBinding!!.btnTH.visibility=View.GONE
            viewBinding!!.btnHH.visibility=View.GONE
        }else{
            viewBinding!!.btnTK.visibility=View.GONE
            viewBinding!!.btnTH.visibility=View.VISIBLE
            viewBinding!!.btnHH.visibility=View.VISIBLE
        }
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnTK?.setOnClickListener(this)
        viewBinding?.btnTH?.setOnClickListener(this)
        viewBinding?.btnHH?.setOnClickListener(this)
    }


    /**
     * Each button passes the same orderId with fromType "1", "2" or "3", which ApplyRefundActivity
     * uses to set its title, reason list and request type.
     */
    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnTK -> {
                val bundle = Bundle();
                bundle.putString("fromType", "1")
                bundle.putString("orderId", intent.extras?.getString("orderId"))
                mystartActivity(ApplyRefundActivity::class.java, bundle);
            }
            R.id.btnTH -> {
                val bundle = Bundle();
                bundle.putString("fromType", "2")
                bundle.putString("orderId", intent.extras?.getString("orderId"))
                mystartActivity(ApplyRefundActivity::class.java, bundle);
            }
            R.id.btnHH -> {
                val bundle = Bundle();
                bundle.putString("fromType", "3")
                bundle.putString("orderId", intent.extras?.getString("orderId"))
                mystartActivity(ApplyRefundActivity::class.java, bundle);
            }
        }
    }

    /**
     * Nothing is loaded here; all setup happens in initView and addListener.
     */
    override fun initData() {


    }
}
