/*
 * Holds typed references to the views of the activity_apply_refund layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes its root to bind. bind checks the
 * required children in a fixed order and either returns an instance with every field set or throws
 * naming the first missing id. One field, rlRoot, is the root view itself rather than a child.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityApplyRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReason;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editContent;

  /**
   * Refers to the same view object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvReason;

  private ActivityApplyRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReason, @NonNull QMUIButton btnSubmit, @NonNull EditText editContent,
      @NonNull RelativeLayout rlRoot, @NonNull MyRecyclerView rvList,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnReason = btnReason;
    this.btnSubmit = btnSubmit;
    this.editContent = editContent;
    this.rlRoot = rlRoot;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can still supply layout params;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_apply_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view not found; e.g. with
      // btnReason present but btnSubmit absent, the message names btnSubmit.
      id = R.id.btnReason;
      TextView btnReason = ViewBindings.findChildViewById(rootView, id);
      if (btnReason == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView and would never match the root's own id. A root that is not a RelativeLayout
      // throws ClassCastException here, before rvList is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rvList;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Only reached when all required children were found; rootView is cast again for the private
      // root field, giving the same object as rlRoot.
      return new ActivityApplyRefundBinding((RelativeLayout) rootView, btnReason, btnSubmit,
          editContent, rlRoot, rvList, titleBar, tvReason);
    }
    // getResourceName turns the failed numeric id into its text name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
