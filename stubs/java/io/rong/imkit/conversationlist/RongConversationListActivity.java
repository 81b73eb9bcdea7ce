// Stand-in for the RongCloud IMKit SDK's RongConversationListActivity, written for this project: a
// plain screen with a title bar and no conversations.
package io.rong.imkit.conversationlist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.TitleBar;

public class RongConversationListActivity extends AppCompatActivity {

    protected TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar = new TitleBar(this);
        mTitleBar.setTitle(getIntent().getStringExtra(RouteUtils.TITLE));
        setContentView(mTitleBar);
    }
}
