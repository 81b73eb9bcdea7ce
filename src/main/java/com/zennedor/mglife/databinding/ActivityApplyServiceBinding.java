/*
 * Holds typed references to the seven required views of the activity_apply_service layout under
 * its LinearLayout root: three QMUIRelativeLayout views, three ImageView views and a title bar.
 * The inflate methods inflate the layout and give its root to bind. bind looks up each child in a
 * fixed order and either returns an instance with every field set or throws naming the first id it
 * could not find.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ActivityApplyServiceBinding implements ViewBinding {
  /**
   * Filled only from the view passed to bind, which must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRelativeLayout btnHH;

  @NonNull
  public final QMUIRelativeLayout btnTH;

  @NonNull
  public final QMUIRelativeLayout btnTK;

  @NonNull
  public final ImageView imgHH;

  @NonNull
  public final ImageView imgTH;

  @NonNull
  public final ImageView imgTK;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityApplyServiceBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRelativeLayout btnHH, @NonNull QMUIRelativeLayout btnTH,
      @NonNull QMUIRelativeLayout btnTK, @NonNull ImageView imgHH, @NonNull ImageView imgTH,
      @NonNull ImageView imgTK, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnHH = btnHH;
    this.btnTH = btnTH;
    this.btnTK = btnTK;
    this.imgHH = imgHH;
    this.imgTH = imgTH;
    this.imgTK = imgTK;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can still supply layout params; when
    // attachToParent is true the view is added next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_apply_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing required id throws even when the root already sits
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id at the view not found; e.g. if
      // btnHH and btnTH are present but btnTK is not, the message names btnTK.
      id = R.id.btnHH;
      // The lookup searches only views under rootView and gives null, not an exception, when the
      // id is absent.
      QMUIRelativeLayout btnHH = ViewBindings.findChildViewById(rootView, id);
      if (btnHH == null) {
        break missingId;
      }

      id = R.id.btnTH;
      QMUIRelativeLayout btnTH = ViewBindings.findChildViewById(rootView, id);
      if (btnTH == null) {
        break missingId;
      }

      id = R.id.btnTK;
      QMUIRelativeLayout btnTK = ViewBindings.findChildViewById(rootView, id);
      if (btnTK == null) {
        break missingId;
      }

      id = R.id.imgHH;
      ImageView imgHH = ViewBindings.findChildViewById(rootView, id);
      if (imgHH == null) {
        break missingId;
      }

      id = R.id.imgTH;
      ImageView imgTH = ViewBindings.findChildViewById(rootView, id);
      if (imgTH == null) {
        break missingId;
      }

      id = R.id.imgTK;
      ImageView imgTK = ViewBindings.findChildViewById(rootView, id);
      if (imgTK == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityApplyServiceBinding((LinearLayout) rootView, btnHH, btnTH, btnTK, imgHH,
          imgTH, imgTK, titleBar);
    }
    // Runs only after a break; the numeric id is turned into its text resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
