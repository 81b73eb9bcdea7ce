/*
 * Holds typed references to the RelativeLayout root of the activity_live layout and to 15 views
 * inside it. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves every child id in a fixed order and constructs the binding only if each one was found;
 * otherwise it throws, naming the first missing id. The private constructor only stores what bind
 * found, so every field is non-null and final for the binding's lifetime.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityLiveBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return that type; bind casts the inflated root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final QMUIButton btnGoodsList;

  @NonNull
  public final QMUIButton btnShareLive;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final FrameLayout layoutGoods;

  @NonNull
  public final QMUIRadiusImageView2 logo;

  @NonNull
  public final QMUIRadiusImageView2 rivIcon;

  @NonNull
  public final FrameLayout surfcecontainer;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no checks of its own. Parameters of equal type sit side by side (three
   * QMUIRadiusImageView2, two FrameLayout, two QMUIButton, four TextView), so the call in bind
   * must keep this exact order or views would land in the wrong fields without a compile error.
   */
  private ActivityLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull QMUIButton btnGoodsList, @NonNull QMUIButton btnShareLive,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutEmpty, @NonNull FrameLayout layoutGoods,
      @NonNull QMUIRadiusImageView2 logo, @NonNull QMUIRadiusImageView2 rivIcon,
      @NonNull FrameLayout surfcecontainer, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvBrowseNum, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoodsList = btnGoodsList;
    this.btnShareLive = btnShareLive;
    this.ivCover = ivCover;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutGoods = layoutGoods;
    this.logo = logo;
    this.rivIcon = rivIcon;
    this.surfcecontainer = surfcecontainer;
    this.titleBar = titleBar;
    this.tvBrowseNum = tvBrowseNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout params of the parent's type, while false
    // leaves attaching to the check below so it happens at most once.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The first null lookup ends the block with id still set to it. For example, if logo and
    // tvTime were both absent, the exception names logo, because logo is looked up before tvTime.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoodsList;
      QMUIButton btnGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsList == null) {
        break missingId;
      }

      id = R.id.btnShareLive;
      QMUIButton btnShareLive = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLive == null) {
        break missingId;
      }

      id = R.id.ivCover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutGoods;
      FrameLayout layoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.logo;
      QMUIRadiusImageView2 logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rivIcon;
      QMUIRadiusImageView2 rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.surfcecontainer;
      FrameLayout surfcecontainer = ViewBindings.findChildViewById(rootView, id);
      if (surfcecontainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBrowseNum;
      TextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all 15 lookups succeed; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new ActivityLiveBinding((RelativeLayout) rootView, btnClose, btnGoodsList,
          btnShareLive, ivCover, layoutContent, layoutEmpty, layoutGoods, logo, rivIcon,
          surfcecontainer, titleBar, tvBrowseNum, tvName, tvTime, tvTitle);
    }
    // Converts the id to its full resource name so the exception message names the view rather
    // than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing prevents a binding with an unfilled field from ever reaching a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
