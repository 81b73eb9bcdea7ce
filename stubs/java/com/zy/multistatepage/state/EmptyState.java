// Stand-in for Zhao-Yan-Yan's MultiStatePage EmptyState (com.zy.multistatepage), written for this
// project: a centred "暂无数据".
package com.zy.multistatepage.state;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

/**
 * A bare TextView with a fixed message, without the library's icon or the setters to change them.
 */
public class EmptyState extends MultiState {

    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF999999);
        tv.setText("暂无数据");
        return tv;
    }

    @Override
    public void onMultiStateViewCreate(View view) {
    }
}
