// Stand-in for Zhao-Yan-Yan's MultiStatePage SuccessState (com.zy.multistatepage), written for this
// project: showing it brings back the container's own content.
package com.zy.multistatepage.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

public class SuccessState extends MultiState {

    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return new View(context);
    }

    @Override
    public void onMultiStateViewCreate(View view) {
    }
}
