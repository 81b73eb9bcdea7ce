/*
 * Binds R.layout.activity_search to typed fields: a back image, a search field, a title container,
 * a MultiStateContainer, a MyRecyclerView and a SmartRefreshLayout. Calling code reaches these
 * views through the fields instead of ID lookups. Either inflate overload creates the tree and
 * delegates to bind. bind resolves all six children, each of them required, and either returns an
 * instance or throws NullPointerException naming the first one it could not find.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot, which narrows the type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText etSearch, @NonNull FrameLayout layoutTitle,
      @NonNull MultiStateContainer multiStateContainer, @NonNull MyRecyclerView rcList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.layoutTitle = layoutTitle;
    this.multiStateContainer = multiStateContainer;
    this.rcList = rcList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root even when a parent is given;
    // the parent is used for layout params and attached afterwards via addView, which needs parent
    // non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in the order btnBack, etSearch, layoutTitle, multiStateContainer, rcList,
   * refreshLayout. That order decides which name is reported when several are missing.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Each lookup's view type comes from the variable it is assigned to; a view with this ID but
      // of another class throws ClassCastException at the assignment instead of being reported
      // missing.
      id = R.id.multiStateContainer;
      MultiStateContainer multiStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiStateContainer == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if the layout's root element is of another
      // class.
      return new ActivitySearchBinding((LinearLayout) rootView, btnBack, etSearch, layoutTitle,
          multiStateContainer, rcList, refreshLayout);
    }
    // Builds the message from whichever ID the last assignment to id left behind, e.g. rcList when
    // the first four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
