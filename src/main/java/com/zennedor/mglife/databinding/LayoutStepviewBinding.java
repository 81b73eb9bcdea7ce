/*
 * Binds the layout_stepview layout, a LinearLayout holding five QMUIRadiusImageView2 children
 * numbered ivsetup1 to ivsetup5. inflate creates the tree and hands its root to bind. bind fetches
 * the five images in order and throws an exception naming the first one not found; the binding is
 * built only when all five exist. Callers then use the fixed fields rather than calling
 * findViewById themselves.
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

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class LayoutStepviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five image fields follow one order, 1 to 5, here, in the constructor and in bind; keep the
   * three aligned when changing the step count.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivsetup1;

  @NonNull
  public final QMUIRadiusImageView2 ivsetup2;

  @NonNull
  public final QMUIRadiusImageView2 ivsetup3;

  @NonNull
  public final QMUIRadiusImageView2 ivsetup4;

  @NonNull
  public final QMUIRadiusImageView2 ivsetup5;

  private LayoutStepviewBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivsetup1, @NonNull QMUIRadiusImageView2 ivsetup2,
      @NonNull QMUIRadiusImageView2 ivsetup3, @NonNull QMUIRadiusImageView2 ivsetup4,
      @NonNull QMUIRadiusImageView2 ivsetup5) {
    this.rootView = rootView;
    this.ivsetup1 = ivsetup1;
    this.ivsetup2 = ivsetup2;
    this.ivsetup3 = ivsetup3;
    this.ivsetup4 = ivsetup4;
    this.ivsetup5 = ivsetup5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_stepview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in numeric order, so if ivsetup2 and ivsetup4 are both absent, the error names
      // ivsetup2.
      id = R.id.ivsetup1;
      QMUIRadiusImageView2 ivsetup1 = ViewBindings.findChildViewById(rootView, id);
      if (ivsetup1 == null) {
        break missingId;
      }

      id = R.id.ivsetup2;
      QMUIRadiusImageView2 ivsetup2 = ViewBindings.findChildViewById(rootView, id);
      if (ivsetup2 == null) {
        break missingId;
      }

      id = R.id.ivsetup3;
      QMUIRadiusImageView2 ivsetup3 = ViewBindings.findChildViewById(rootView, id);
      if (ivsetup3 == null) {
        break missingId;
      }

      id = R.id.ivsetup4;
      QMUIRadiusImageView2 ivsetup4 = ViewBindings.findChildViewById(rootView, id);
      if (ivsetup4 == null) {
        break missingId;
      }

      id = R.id.ivsetup5;
      QMUIRadiusImageView2 ivsetup5 = ViewBindings.findChildViewById(rootView, id);
      if (ivsetup5 == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, so a wrong root type
      // surfaces as ClassCastException here, not as a missing-view error.
      return new LayoutStepviewBinding((LinearLayout) rootView, ivsetup1, ivsetup2, ivsetup3,
          ivsetup4, ivsetup5);
    }
    // id holds the id that failed, and getResourceName gives its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
