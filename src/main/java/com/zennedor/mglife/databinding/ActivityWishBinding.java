/*
 * Gives typed access to the activity_wish layout's views: three EditText fields, a QMUIButton, a
 * QMUILinearLayout, a MyRecyclerView, a title bar and three TextViews. Either inflate overload
 * inflates the layout and hands its root to bind. bind resolves all ten children once, in the
 * order listed, and calls the private constructor only after every lookup succeeds, so each field
 * of an instance is non-null and never reassigned. getRoot returns the root as the RelativeLayout
 * bind cast it to.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityWishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field types must match the widgets in the layout: the generic lookups in bind cast without a
   * check, so a mismatched element type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editNum;

  @NonNull
  public final EditText editProduct;

  @NonNull
  public final QMUILinearLayout linEditInfo;

  @NonNull
  public final MyRecyclerView rvPics;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Receives the root and the ten children in bind's lookup order; the fields, this signature and
   * bind's final call must change together when the layout's views change.
   */
  private ActivityWishBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton btnSubmit,
      @NonNull EditText editContent, @NonNull EditText editNum, @NonNull EditText editProduct,
      @NonNull QMUILinearLayout linEditInfo, @NonNull MyRecyclerView rvPics,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editContent = editContent;
    this.editNum = editNum;
    this.editProduct = editProduct;
    this.linEditInfo = linEditInfo;
    this.rvPics = rvPics;
    this.titleBar = titleBar;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-derived layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still letting it use parent for
    // layout parameters; the addView below attaches instead and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block and skips the constructor call; id keeps the
    // resource ID of the child that was missing.
    missingId: {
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

      id = R.id.editNum;
      EditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.editProduct;
      EditText editProduct = ViewBindings.findChildViewById(rootView, id);
      if (editProduct == null) {
        break missingId;
      }

      id = R.id.linEditInfo;
      QMUILinearLayout linEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (linEditInfo == null) {
        break missingId;
      }

      id = R.id.rvPics;
      MyRecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      return new ActivityWishBinding((RelativeLayout) rootView, btnSubmit, editContent, editNum,
          editProduct, linEditInfo, rvPics, titleBar, tvTitle1, tvTitle2, tvTitle3);
    }
    // Example: if editNum is absent, the three lookups before it succeeded and id equals
    // R.id.editNum here, so the message ends with that entry's full resource name and the later
    // lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
