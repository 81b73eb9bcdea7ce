// Stand-in for hongyangAndroid's TagAdapter (com.zhy.view.flowlayout), written for this project. The
// list passed in is kept (not copied), so callers change it and then call notifyDataChanged().
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds every tag of the attached layout. */
    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }
}
