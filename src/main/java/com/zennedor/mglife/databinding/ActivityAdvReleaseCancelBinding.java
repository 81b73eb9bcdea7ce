/*
 * Binds the activity_adv_release_cancel layout. Either inflate overload creates the view tree and
 * passes it to bind, which resolves six required child views by ID. It stores them, with the
 * LinearLayout root, in a binding whose fields never change. Any missing view stops binding with a
 * NullPointerException that names that view's resource.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityAdvReleaseCancelBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is always the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReason;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final QMUILinearLayout layoutImage;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Only bind calls this, and only after each view has been found.
   */
  private ActivityAdvReleaseCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReason, @NonNull QMUIButton btnSubmit, @NonNull EditText etInputContent,
      @NonNull QMUILinearLayout layoutImage, @NonNull MyRecyclerView rcList,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnReason = btnReason;
    this.btnSubmit = btnSubmit;
    this.etInputContent = etInputContent;
    this.layoutImage = layoutImage;
    this.rcList = rcList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvReleaseCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, the parent supplies layout params for the root; it must be non-null whenever
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityAdvReleaseCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_adv_release_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvReleaseCancelBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup jumps past the return to the throw below, with id naming the view just tried.
    // With titleBar missing but the other five present, the message names titleBar.
    missingId: {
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

      id = R.id.etInputContent;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      QMUILinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; a root of another type
      // throws ClassCastException here.
      return new ActivityAdvReleaseCancelBinding((LinearLayout) rootView, btnReason, btnSubmit,
          etInputContent, layoutImage, rcList, titleBar);
    }
    // Turns the ID of the view that was not found into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
