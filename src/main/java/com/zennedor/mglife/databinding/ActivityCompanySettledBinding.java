/*
 * Gives typed access to the views of the company-settled layout: a LinearLayout root, a title bar
 * and four TextViews. The inflate overloads build the tree and pass its root to bind. bind checks
 * each required child in turn and throws, naming the first one it can't find. A returned binding
 * therefore has no null fields.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.mglife.R;

public final class ActivityCompanySettledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatusName;

  /**
   * Private, so an instance can only be built by bind after all five lookups succeed.
   */
  private ActivityCompanySettledBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tv1, @NonNull TextView tvContent,
      @NonNull TextView tvStatusName) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvContent = tvContent;
    this.tvStatusName = tvStatusName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanySettledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanySettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attaching is requested, addView below does it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_settled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanySettledBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run in this order: btnCopy, titleBar, tv1, tvContent, tvStatusName. The first
    // lookup that returns null decides which id is reported.
    missingId: {
      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityCompanySettledBinding((LinearLayout) rootView, btnCopy, titleBar, tv1,
          tvContent, tvStatusName);
    }
    // The error is a NullPointerException whose message ends with the resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
