/*
 * Inflates or wraps the activity_adv_placementarea layout and exposes its LinearLayout root, a
 * BaseTitleBar and a ViewPager2. inflate passes through bind, which finds both children under the
 * root and builds the object only when both are present. Otherwise bind throws a
 * NullPointerException that names the absent ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.mglife.R;

public final class ActivityAdvPlacementareaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityAdvPlacementareaBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBar titleBar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvPlacementareaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the parent is null, nothing is attached, and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvPlacementareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_adv_placementarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvPlacementareaBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by ID.
    int id;
    // titleBar is checked first, so when both children are absent the message names titleBar and
    // viewPager2 is never looked up.
    missingId: {
      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAdvPlacementareaBinding((LinearLayout) rootView, titleBar, viewPager2);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
