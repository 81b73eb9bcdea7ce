/*
 * Holds typed references to the LinearLayout root of the activity_main layout and to six views
 * inside it: a LinearLayout, four CheckedTextViews and a FrameLayout. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves the ids in order and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bbl;

  @NonNull
  public final CheckedTextView btnNavMgg;

  @NonNull
  public final CheckedTextView btnNavMsp;

  @NonNull
  public final CheckedTextView btnNavMy;

  @NonNull
  public final CheckedTextView btnNavXx;

  @NonNull
  public final FrameLayout layout;

  /**
   * The four CheckedTextView parameters are consecutive, so the call in bind must keep this order;
   * a swap compiles but binds the wrong views to the fields.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bbl,
      @NonNull CheckedTextView btnNavMgg, @NonNull CheckedTextView btnNavMsp,
      @NonNull CheckedTextView btnNavMy, @NonNull CheckedTextView btnNavXx,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.bbl = bbl;
    this.btnNavMgg = btnNavMgg;
    this.btnNavMsp = btnNavMsp;
    this.btnNavMy = btnNavMy;
    this.btnNavXx = btnNavXx;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null with id still set to it. If both btnNavMy and layout were
    // missing, the exception names btnNavMy, since it is looked up earlier.
    missingId: {
      id = R.id.bbl;
      LinearLayout bbl = ViewBindings.findChildViewById(rootView, id);
      if (bbl == null) {
        break missingId;
      }

      id = R.id.btnNavMgg;
      CheckedTextView btnNavMgg = ViewBindings.findChildViewById(rootView, id);
      if (btnNavMgg == null) {
        break missingId;
      }

      id = R.id.btnNavMsp;
      CheckedTextView btnNavMsp = ViewBindings.findChildViewById(rootView, id);
      if (btnNavMsp == null) {
        break missingId;
      }

      id = R.id.btnNavMy;
      CheckedTextView btnNavMy = ViewBindings.findChildViewById(rootView, id);
      if (btnNavMy == null) {
        break missingId;
      }

      id = R.id.btnNavXx;
      CheckedTextView btnNavXx = ViewBindings.findChildViewById(rootView, id);
      if (btnNavXx == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bbl, btnNavMgg, btnNavMsp, btnNavMy,
          btnNavXx, layout);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
