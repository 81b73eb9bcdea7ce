/*
 * Binds the shop-car goods item layout, a LinearLayout root with twelve required children, to
 * public final fields. Either inflate method expands the layout and calls bind. bind searches the
 * ids in a fixed order and fills the private constructor, so a finished binding never holds a null
 * view. The first id that can't be found stops the search and ends in a NullPointerException that
 * carries that id's resource name.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemLayoutShopcarGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnReduce;

  @NonNull
  public final CheckedTextView cbBox;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are matched by position, so this parameter order must match the new call at the end of
   * bind. Nine of the parameters are TextView, so swapping two of them would still compile and
   * would quietly bind the wrong views.
   */
  private ItemLayoutShopcarGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnDel, @NonNull TextView btnReduce, @NonNull CheckedTextView cbBox,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull RelativeLayout layout,
      @NonNull LinearLayout layoutNum, @NonNull TextView tvNum, @NonNull TextView tvNum2,
      @NonNull TextView tvPrice, @NonNull TextView tvSku, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDel = btnDel;
    this.btnReduce = btnReduce;
    this.cbBox = cbBox;
    this.ivCover = ivCover;
    this.layout = layout;
    this.layoutNum = layoutNum;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
    this.tvPrice = tvPrice;
    this.tvSku = tvSku;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutShopcarGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutShopcarGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the item root itself; the parent still
    // supplies layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_layout_shopcar_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutShopcarGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // btnAdd is searched first. If it is absent, the message names btnAdd even when later ids
      // are missing too.
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnDel;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnReduce;
      TextView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.cbBox;
      CheckedTextView cbBox = ViewBindings.findChildViewById(rootView, id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.ivCover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutNum;
      LinearLayout layoutNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutNum == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // tvNum and tvNum2 are separate ids and each must be present. If tvNum2 alone is missing, id
      // is R.id.tvNum2 at the break, and tvPrice, tvSku and tvTitle are never searched.
      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or a ClassCastException is thrown
      // after all twelve lookups have passed.
      return new ItemLayoutShopcarGoodsBinding((LinearLayout) rootView, btnAdd, btnDel, btnReduce,
          cbBox, ivCover, layout, layoutNum, tvNum, tvNum2, tvPrice, tvSku, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the name reported is the
    // first missing child in search order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
