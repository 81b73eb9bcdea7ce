/*
 * Binds the item_layout_goods_list tree: a LinearLayout root with an ImageView, a
 * QMUIRadiusImageView2, a nested LinearLayout and five TextViews, each held in a public final
 * field. inflate builds the tree from the resource and hands it to bind. bind resolves all eight
 * children by id and returns a binding only when every one is found. Otherwise it throws an error
 * naming the first absent id. A caller that already holds an inflated view can call bind directly.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemLayoutGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  /**
   * Found by the id layout, so unlike in a root-only layout this is a child view distinct from
   * rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvMsj;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScj;

  private ItemLayoutGoodsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull LinearLayout layout, @NonNull TextView tvMsj,
      @NonNull TextView tvName, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvScj) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivCover = ivCover;
    this.layout = layout;
    this.tvMsj = tvMsj;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvScj = tvScj;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params from parent while the
    // root itself is returned.
    View root = inflater.inflate(R.layout.item_layout_goods_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGoodsListBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so after a break id still holds the lookup that failed.
    // If btnAdd is present but ivCover is absent, the message names ivCover.
    missingId: {
      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ivCover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvMsj;
      TextView tvMsj = ViewBindings.findChildViewById(rootView, id);
      if (tvMsj == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvScj;
      TextView tvScj = ViewBindings.findChildViewById(rootView, id);
      if (tvScj == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemLayoutGoodsListBinding((LinearLayout) rootView, btnAdd, ivCover, layout, tvMsj,
          tvName, tvOldPrice, tvPrice, tvScj);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // com.zennedor.mglife:id/tvScj, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
