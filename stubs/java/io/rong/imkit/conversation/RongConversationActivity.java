// Stand-in for the RongCloud IMKit SDK's RongConversationActivity, written for this project: a
// plain screen that shows the conversation's target id (no messages).
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.imkit.utils.RouteUtils;

public class RongConversationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        setTitle(targetId);
        TextView title = new TextView(this);
        title.setText(targetId);
        setContentView(title);
    }
}
