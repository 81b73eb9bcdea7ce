/*
 * Binds the item_layout_seckill_goods tree: a LinearLayout root with eleven children, among them a
 * QMUIButton, a QMUIRadiusImageView2, a QMUIRelativeLayout, a FrameLayout, a ProgressBar, five
 * TextViews and a plain View. inflate creates the tree from the resource and hands it to bind.
 * bind resolves each child by id in a fixed order and returns the binding only when all are
 * present. Otherwise it throws an error that names the first missing resource. A caller can also
 * pass an existing view straight to bind.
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
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemLayoutSeckillGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a QMUIButton, so the view under this id must be that type.
   */
  @NonNull
  public final QMUIButton btnBuy;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  /**
   * A child looked up by the id layout, distinct from the root LinearLayout.
   */
  @NonNull
  public final QMUIRelativeLayout layout;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final ProgressBar progress;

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
   * Held as a plain View, so it gives no widget-specific methods.
   */
  @NonNull
  public final View vTop;

  private ItemLayoutSeckillGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnBuy, @NonNull QMUIRadiusImageView2 ivCover,
      @NonNull QMUIRelativeLayout layout, @NonNull FrameLayout layoutProgress,
      @NonNull ProgressBar progress, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvRatio, @NonNull TextView tvStock, @NonNull TextView tvTitle,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivCover = ivCover;
    this.layout = layout;
    this.layoutProgress = layoutProgress;
    this.progress = progress;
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
  public static ItemLayoutSeckillGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSeckillGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and the item root is what
    // gets bound.
    View root = inflater.inflate(R.layout.item_layout_seckill_goods, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSeckillGoodsBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // id is set before each search, so a break carries the id that failed. If btnBuy exists but
    // ivCover and progress do not, the message names ivCover.
    missingId: {
      id = R.id.btnBuy;
      QMUIButton btnBuy = ViewBindings.findChildViewById(rootView, id);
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

      // vTop is checked last, so its absence is reported only after all ten earlier lookups
      // succeed.
      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemLayoutSeckillGoodsBinding((LinearLayout) rootView, btnBuy, ivCover, layout,
          layoutProgress, progress, tvOldPrice, tvPrice, tvRatio, tvStock, tvTitle, vTop);
    }
    // The message ends with the full resource name, for example com.zennedor.mglife:id/vTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
