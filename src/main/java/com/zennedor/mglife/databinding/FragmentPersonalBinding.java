/*
 * Inflates R.layout.fragment_personal and binds its child views to typed final fields, among them
 * QMUI layouts, a rounded image view, a MyRecyclerView and the title bar. inflate builds the tree
 * and calls bind, which resolves each view by id in declaration order; the first one not found
 * aborts the whole binding with a NullPointerException naming it. Fields are set once in the
 * private constructor and never change, so one binding instance stays tied to one inflated tree.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;

/**
 * Binding for R.layout.fragment_personal. All nine child views are required.
 */
public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout btnService;

  @NonNull
  public final LinearLayout btnUser;

  @NonNull
  public final QMUIRadiusImageView2 imgHead;

  @NonNull
  public final QMUILinearLayout linTag;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTag;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout btnService, @NonNull LinearLayout btnUser,
      @NonNull QMUIRadiusImageView2 imgHead, @NonNull QMUILinearLayout linTag,
      @NonNull MyRecyclerView rvList, @NonNull BaseTitleBar titleBar, @NonNull TextView tvBalance,
      @NonNull TextView tvNickname, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnService = btnService;
    this.btnUser = btnUser;
    this.imgHead = imgHead;
    this.linTag = linTag;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvNickname = tvNickname;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root's XML layout params are dropped; pass the real parent to keep
    // them, even when not attaching.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      // Attached after inflation, so attachToParent true needs a non-null parent or this line
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, whose id is reported.
    int id;
    missingId: {
      id = R.id.btnService;
      // findChildViewById searches inside each child of rootView, so the view may sit at any depth
      // below the root, but never be the root itself.
      QMUILinearLayout btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.btnUser;
      LinearLayout btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      id = R.id.imgHead;
      QMUIRadiusImageView2 imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.linTag;
      QMUILinearLayout linTag = ViewBindings.findChildViewById(rootView, id);
      if (linTag == null) {
        break missingId;
      }

      // The generic lookup infers MyRecyclerView from the assignment, so a different view class
      // under this id fails with ClassCastException here.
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

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root is of another
      // type.
      return new FragmentPersonalBinding((LinearLayout) rootView, btnService, btnUser, imgHead,
          linTag, rvList, titleBar, tvBalance, tvNickname, tvTag);
    }
    // Reached only by break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
