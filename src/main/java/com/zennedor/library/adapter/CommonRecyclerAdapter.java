/*
 * A base adapter for a single item layout. onCreateViewHolder inflates layoutId, binds the
 * inflated view with the VB class found by reflection, and wraps both in a CommonRecyclerHolder.
 * onBindViewHolder stores the position on the holder and passes holder, binding and item to the
 * subclass's convert. Every change to the list calls notifyDataSetChanged.
 */
package com.zennedor.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennedor.library.utils.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One item layout per adapter; VB, taken from the subclass's type argument, is bound to each
 * item view. The list given to the constructor is kept and used as is (not copied).
 */
public abstract class CommonRecyclerAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    private final List<T> mData;
    private final int layoutId;

    public CommonRecyclerAdapter(Context context, int layoutId) {
        // Starts with a fresh, mutable, empty list, so addData and setData work at once.
        this(context, new ArrayList<>(), layoutId);
    }

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        // A non-null list is kept as given, so an unmodifiable list makes addData, setData and
        // clearData throw UnsupportedOperationException.
        this.mData = data != null ? data : new ArrayList<>();
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonRecyclerHolder holder, VB binding, T item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself; parent only
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Reflection runs once per created holder, not per bind. If the item layout lacks a view
        // that VB requires, VB's bind fails and surfaces here as an IllegalStateException.
        Class<? extends ViewBinding> bindingClass = ReflectUtils.findParameterizedClass(getClass(), ViewBinding.class);
        ViewBinding binding;
        try {
            binding = (ViewBinding) bindingClass.getMethod("bind", View.class).invoke(null, itemView);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + bindingClass, e);
        }
        return new CommonRecyclerHolder(mContext, itemView, binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates CommonRecyclerHolder.
        CommonRecyclerHolder commonHolder = (CommonRecyclerHolder) holder;
        commonHolder.setListPosition(position);
        convert(commonHolder, (VB) commonHolder.getBinding(), mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The adapter's own list; changes to it show after a notify.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the content of the adapter's list with data (null empties it) and refreshes.
     */
    public void setData(List<T> data) {
        // When data is mData itself, clearing first would empty both, so only the notify runs. For
        // example, setData(getData()) after editing the list just refreshes it.
        if (data != mData) {
            mData.clear();
            if (data != null) mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // An out-of-range position is ignored silently: with 3 items, removeData(3) changes
        // nothing and sends no notify.
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }
}
