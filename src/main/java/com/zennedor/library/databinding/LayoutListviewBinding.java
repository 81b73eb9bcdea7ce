/*
 * The view binding for the refreshable list layout. Both inflate overloads inflate without
 * attaching, optionally add the view to the parent, and pass the root to bind. bind finds list and
 * multiStateContainer by id and takes refreshLayout from the root itself.
 */
package com.zennedor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennedor.library.R;
import com.zennedor.library.view.MyRecyclerView;
import com.zy.multistatepage.MultiStateContainer;

/**
 * Binding for R.layout.layout_listview. The root is the refresh layout itself, so refreshLayout
 * and getRoot() are the same view; this still holds when an include gives the root another id.
 */
public final class LayoutListviewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutListviewBinding(@NonNull SmartRefreshLayout rootView, @NonNull MyRecyclerView list,
      @NonNull MultiStateContainer multiStateContainer, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.multiStateContainer = multiStateContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout's root; inflating
    // with true would return the parent.
    View root = inflater.inflate(R.layout.layout_listview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListviewBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, whose id is reported.
    int id;
    missingId: {
      id = R.id.list;
      // The view with id list must be a MyRecyclerView, since the result is assigned as one.
      MyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.multiStateContainer;
      MultiStateContainer multiStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiStateContainer == null) {
        break missingId;
      }

      // There is no id lookup for refreshLayout, so bind cannot report it as missing; only the
      // cast of the root can fail, with ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new LayoutListviewBinding((SmartRefreshLayout) rootView, list, multiStateContainer,
          refreshLayout);
    }
    // Reaching this line means list or multiStateContainer was missing, and id holds whichever
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
