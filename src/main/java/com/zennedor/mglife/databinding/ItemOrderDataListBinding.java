/*
 * Binds the order data list item layout, whose root is a ConstraintLayout, to typed views. inflate
 * expands the layout and calls bind. bind takes btnDetail straight from the root, then finds six
 * children by id in order before calling the private constructor. The first child that can't be
 * found stops the search and throws a NullPointerException naming it, so every field is non-null
 * once a binding exists.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemOrderDataListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, with no lookup of its own. A listener or state set on it
   * is set on the root view itself.
   */
  @NonNull
  public final ConstraintLayout btnDetail;

  @NonNull
  public final QMUIRadiusImageView2 imgCover;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvSpecName;

  /**
   * btnDetail and rootView arrive as the same instance. The order of the TextView parameters must
   * match the call in bind, or the wrong views would be bound without a compile error.
   */
  private ItemOrderDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDetail, @NonNull QMUIRadiusImageView2 imgCover,
      @NonNull View split, @NonNull TextView tvCommodityName, @NonNull TextView tvNum,
      @NonNull TextView tvPayMoney, @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.imgCover = imgCover;
    this.split = split;
    this.tvCommodityName = tvCommodityName;
    this.tvNum = tvNum;
    this.tvPayMoney = tvPayMoney;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root ConstraintLayout rather than the parent.
    // When attachToParent is true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_order_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDataListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root layout itself serves as the detail button.
      ConstraintLayout btnDetail = (ConstraintLayout) rootView;

      // btnDetail needs no null check. Because its cast runs before any lookup, a root that is not
      // a ConstraintLayout throws ClassCastException before any child is searched.
      id = R.id.imgCover;
      QMUIRadiusImageView2 imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvCommodityName;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      // Example: when tvNum is missing, id is R.id.tvNum at the break, and tvPayMoney and
      // tvSpecName are never searched.
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvSpecName;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as btnDetail.
      return new ItemOrderDataListBinding((ConstraintLayout) rootView, btnDetail, imgCover, split,
          tvCommodityName, tvNum, tvPayMoney, tvSpecName);
    }
    // Reached only by a break, so id names the single lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
