/*
 * Gives typed access to R.layout.fragment_order_list, whose only required child is the included
 * list layout. inflate creates the view tree and hands it to bind, which looks the child up by id,
 * wraps it in a LayoutListviewBinding and returns the result; if the child is absent, bind throws
 * a NullPointerException naming the id.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.databinding.LayoutListviewBinding;
import com.zennedor.mglife.R;

/**
 * Binding for R.layout.fragment_order_list. The included list layout is exposed as its own binding.
 */
public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutListviewBinding included;

  private FragmentOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutListviewBinding included) {
    this.rootView = rootView;
    this.included = included;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, whose id is reported.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Callers reach the list's own views through this nested binding.
      LayoutListviewBinding binding_included = LayoutListviewBinding.bind(included);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentOrderListBinding((FrameLayout) rootView, binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
