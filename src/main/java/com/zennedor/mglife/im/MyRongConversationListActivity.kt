/*
 * Shows the conversation list with an immersive status bar and hides the title bar's right-hand
 * view after the base class has created it.
 */
package com.zennedor.mglife.im

import android.os.Bundle
import android.view.View

import com.zennedor.library.statusbar.StatuBarUtils

import io.rong.imkit.conversationlist.RongConversationListActivity

class MyRongConversationListActivity: RongConversationListActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {

        StatuBarUtils.setImmerseLayout(this, true, -1)

        super.onCreate(savedInstanceState)

        mTitleBar.rightView.visibility = View.INVISIBLE ;
    }

}
