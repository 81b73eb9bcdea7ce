/*
 * Holds typed references to the views of the pop_layout_sku layout, so callers reach them as
 * fields instead of searching the view tree each time. Control flows one way: either inflate
 * overload builds the view tree and hands its root to bind. bind looks up every required child by
 * id and calls the private constructor only when all of them are found. A layout that lacks any
 * required view never yields an instance; bind throws with the first missing id instead. Each
 * instance keeps no state beyond the references captured at bind time.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

public final class PopLayoutSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final QMUIButton btnAddCar;

  @NonNull
  public final QMUIButton btnBuy;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final QMUIButton btnConfirm;

  @NonNull
  public final TextView btnReduce;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final QMUIFrameLayout layoutHead;

  @NonNull
  public final RelativeLayout layoutNum;

  @NonNull
  public final QMUILinearLayout layoutPrice;

  @NonNull
  public final SkuSelectScrollView skuView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelNum;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStock;

  /**
   * Private so that only bind creates a binding, and only after it has checked that every argument
   * is non-null.
   */
  private PopLayoutSkuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull QMUIButton btnAddCar, @NonNull QMUIButton btnBuy, @NonNull ImageButton btnCancel,
      @NonNull QMUIButton btnConfirm, @NonNull TextView btnReduce, @NonNull EditText etNum,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull QMUIFrameLayout layoutHead,
      @NonNull RelativeLayout layoutNum, @NonNull QMUILinearLayout layoutPrice,
      @NonNull SkuSelectScrollView skuView, @NonNull TextView tvLabel, @NonNull TextView tvLabelNum,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddCar = btnAddCar;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnReduce = btnReduce;
    this.etNum = etNum;
    this.ivCover = ivCover;
    this.layoutHead = layoutHead;
    this.layoutNum = layoutNum;
    this.layoutPrice = layoutPrice;
    this.skuView = skuView;
    this.tvLabel = tvLabel;
    this.tvLabelNum = tvLabelNum;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater generates no LayoutParams for the root and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, because the inflater
    // would then return the parent rather than the new root, and bind must receive the layout's
    // own root; a given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.pop_layout_sku, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent reaches addView
      // on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutSkuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if btnAdd exists but both
      // btnAddCar and btnBuy are missing, id holds R.id.btnAddCar when the block is left.
      id = R.id.btnAdd;
      // findChildViewById returns the view cast to the declared type, so a view with the right id
      // but another class fails with ClassCastException rather than being treated as missing.
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAddCar;
      QMUIButton btnAddCar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCar == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      QMUIButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      QMUIButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReduce;
      TextView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ivCover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      QMUIFrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layoutNum;
      RelativeLayout layoutNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutNum == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      QMUILinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.skuView;
      SkuSelectScrollView skuView = ViewBindings.findChildViewById(rootView, id);
      if (skuView == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelNum;
      TextView tvLabelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNum == null) {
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

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast of rootView to LinearLayout
      // throws ClassCastException if the layout's root is some other view type.
      return new PopLayoutSkuBinding((LinearLayout) rootView, btnAdd, btnAddCar, btnBuy, btnCancel,
          btnConfirm, btnReduce, etNum, ivCover, layoutHead, layoutNum, layoutPrice, skuView,
          tvLabel, tvLabelNum, tvOldPrice, tvPrice, tvStock);
    }
    // Only the missing-view path reaches here; getResourceName turns the integer id into its
    // package:type/entry form, so a missing btnAddCar produces a message ending in id/btnAddCar.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
