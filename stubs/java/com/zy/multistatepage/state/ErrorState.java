// Stand-in for Zhao-Yan-Yan's MultiStatePage ErrorState (com.zy.multistatepage), written for this
// project: a centred "加载失败，点击重试" whose tap calls the retry listener.
package com.zy.multistatepage.state;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

/**
 * Only a tappable TextView here, without the icon and the message setters of the library's
 * ErrorState.
 */
public class ErrorState extends MultiState {
    private OnRetryClickListener retryListener;

    public interface OnRetryClickListener {
        void retry();
    }

    public void retry(OnRetryClickListener listener) {
        retryListener = listener;
    }

    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF999999);
        tv.setText("加载失败，点击重试");
        return tv;
    }

    @Override
    public void onMultiStateViewCreate(View view) {
        view.setOnClickListener(v -> {
            if (retryListener != null) retryListener.retry();
        });
    }
}
