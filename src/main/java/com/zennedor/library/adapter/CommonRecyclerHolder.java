package com.zennedor.library.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennedor.library.imageload.ImageLoadUtils;

/**
 * Views are looked up in itemView (not through the binding) and cached by id.
 */
public class CommonRecyclerHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    private final ViewBinding binding;
    private final SparseArray<View> views = new SparseArray<>();
    private int listPosition;

    public CommonRecyclerHolder(Context context, View itemView, ViewBinding binding) {
        super(itemView);
        this.mContext = context;
        this.binding = binding;
    }

    public ViewBinding getBinding() {
        return binding;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public CommonRecyclerHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public void setImageByUrl(int viewId, String url) {
        ImageLoadUtils.showImageViewNomer(mContext, url, (ImageView) getView(viewId));
    }

    /**
     * Each of the views gets a listener that reports the list position the holder is bound to.
     */
    public void setOnClickListener(ListenerWithPosition.OnClickWithPositionListener listener, int... viewIds) {
        ListenerWithPosition listenerWithPosition = new ListenerWithPosition(this, listener);
        for (int viewId : viewIds) {
            getView(viewId).setOnClickListener(listenerWithPosition);
        }
    }

    /**
     * The index in the adapter's data of the item last bound to this holder.
     */
    public int getListPosition() {
        return listPosition;
    }

    void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }
}
