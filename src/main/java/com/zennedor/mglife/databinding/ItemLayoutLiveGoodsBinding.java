/*
 * Binds the item_layout_live_goods tree: a LinearLayout root with twelve children, including
 * TextViews, a QMUIRadiusImageView2, a QMUIRelativeLayout, a FrameLayout, a ProgressBar and a
 * plain View. Both inflate overloads build the tree from the resource and pass it to bind. bind
 * looks up each child by id in a fixed order and builds the binding only if all twelve exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first one missing.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemLayoutLiveGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  /**
   * A child found by the id layout, not the root LinearLayout.
   */
  @NonNull
  public final QMUIRelativeLayout layout;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so it exposes no widget-specific methods.
   */
  @NonNull
  public final View vTop;

  private ItemLayoutLiveGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull QMUIRelativeLayout layout,
      @NonNull FrameLayout layoutProgress, @NonNull ProgressBar progress, @NonNull TextView tvNo,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvRatio,
      @NonNull TextView tvStock, @NonNull TextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivCover = ivCover;
    this.layout = layout;
    this.layoutProgress = layoutProgress;
    this.progress = progress;
    this.tvNo = tvNo;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRatio = tvRatio;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the returned View is the item root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.item_layout_live_goods, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLiveGoodsBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // id is updated before each search, so the break path reports the failed lookup. If only
    // tvStock and vTop are absent, the message names tvStock because it is checked first.
    missingId: {
      id = R.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ivCover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout;
      QMUIRelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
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

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vTop is checked last, so its absence is reported only after all eleven earlier lookups
      // succeed.
      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast only after every child is found, and a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemLayoutLiveGoodsBinding((LinearLayout) rootView, btnBuy, ivCover, layout,
          layoutProgress, progress, tvNo, tvOldPrice, tvPrice, tvRatio, tvStock, tvTitle, vTop);
    }
    // The full resource name, for example com.zennedor.mglife:id/vTop, becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
