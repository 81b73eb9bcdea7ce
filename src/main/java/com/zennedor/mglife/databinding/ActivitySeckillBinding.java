/*
 * Binds R.layout.activity_seckill to typed fields: a nested LayoutListviewBinding for an included
 * layout, two MyRecyclerViews (rcDate and rcSession) and a title bar. inflate creates the tree and
 * passes its root to bind. bind resolves the include first through that layout's own binding, then
 * the remaining children. It returns a complete instance or throws, naming the first absent ID.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.databinding.LayoutListviewBinding;
import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;

public final class ActivitySeckillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object for the included layout, not a View, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final LayoutListviewBinding included;

  @NonNull
  public final MyRecyclerView rcDate;

  @NonNull
  public final MyRecyclerView rcSession;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivitySeckillBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListviewBinding included, @NonNull MyRecyclerView rcDate,
      @NonNull MyRecyclerView rcSession, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.included = included;
    this.rcDate = rcDate;
    this.rcSession = rcSession;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeckillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root; a caller asking to attach must pass
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_seckill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeckillBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The include is checked first, so a missing include is reported before any recycler view;
      // its nested bind runs only once the include view exists.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // If a later lookup fails, this nested binding is discarded and the exception names that
      // later view instead.
      LayoutListviewBinding binding_included = LayoutListviewBinding.bind(included);

      id = R.id.rcDate;
      // rcDate and rcSession share one type, so which view each field holds depends only on its
      // ID.
      MyRecyclerView rcDate = ViewBindings.findChildViewById(rootView, id);
      if (rcDate == null) {
        break missingId;
      }

      id = R.id.rcSession;
      MyRecyclerView rcSession = ViewBindings.findChildViewById(rootView, id);
      if (rcSession == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySeckillBinding((LinearLayout) rootView, binding_included, rcDate,
          rcSession, titleBar);
    }
    // Reached only via break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
