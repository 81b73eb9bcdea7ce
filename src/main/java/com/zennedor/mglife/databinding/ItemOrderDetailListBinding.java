/*
 * Binds the order detail list item layout, a ConstraintLayout root with five required children, to
 * typed fields. Either inflate method expands the layout and passes its root to bind. bind finds
 * imgCover, tvNum, tvPrice, tvSpecName and tvTitleName in that order and builds the binding only
 * when all five are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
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

public final class ItemOrderDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgCover;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Four of the parameters are TextView and are matched by position, so their order must match the
   * call in bind.
   */
  private ItemOrderDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgCover, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvSpecName, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSpecName = tvSpecName;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, because attachToRoot is false and inflate then returns
    // the item root. addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // imgCover is searched first, so its absence is reported even if other children are missing
      // too.
      id = R.id.imgCover;
      QMUIRadiusImageView2 imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecName;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      // Example: with the first four found and tvTitleName absent, id is R.id.tvTitleName at the
      // break, and the message names it.
      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException after all
      // five lookups have succeeded.
      return new ItemOrderDetailListBinding((ConstraintLayout) rootView, imgCover, tvNum, tvPrice,
          tvSpecName, tvTitleName);
    }
    // id keeps the value from the failed lookup, which getResourceName turns into the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
