// Stand-in for Zhao-Yan-Yan's MultiStatePage MultiState (com.zy.multistatepage), written for this project.
package com.zy.multistatepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** One state a MultiStateContainer can show instead of its content. */
public abstract class MultiState {

    public abstract View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container);

    public abstract void onMultiStateViewCreate(View view);
}
