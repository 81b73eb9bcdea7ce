/*
 * Holds typed references to the root LinearLayout of the activity_goodsdetails layout and to 21
 * views inside it, so callers reach each view through a field instead of repeated id lookups. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up every child id in
 * a fixed order and either builds the instance or throws, naming the first id it could not find.
 * The constructor is private and only bind calls it, so an instance exists only when all 21 views
 * were found, and its final fields never change afterwards.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.mglife.R;
import com.zennedor.mglife.view.BannerIndicatorView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.youth.banner.Banner;

public final class ActivityGoodsdetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type narrows ViewBinding's View to LinearLayout; the
   * cast in bind is what guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view bind found under the id of the same name; a missing one
   * stops construction, so none is ever null.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final QMUIButton btnAddCar;

  @NonNull
  public final QMUIButton btnBuy;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final QMUIButton btnSku;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final QMUILinearLayout layoutLive;

  @NonNull
  public final QMUILinearLayout layoutWating;

  @NonNull
  public final BannerIndicatorView mIndicator;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vline;

  @NonNull
  public final WebView webView;

  /**
   * Stores the references without checking them. The argument order must match the call in bind,
   * because several parameters share a type (the nine TextView ones, the three QMUIButton ones),
   * so a swap would still compile.
   */
  private ActivityGoodsdetailsBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull QMUIButton btnAddCar, @NonNull QMUIButton btnBuy, @NonNull TextView btnShare,
      @NonNull QMUIButton btnSku, @NonNull CountdownView countDown,
      @NonNull LinearLayout layoutBuy, @NonNull QMUILinearLayout layoutLive,
      @NonNull QMUILinearLayout layoutWating, @NonNull BannerIndicatorView mIndicator,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvAddress, @NonNull TextView tvLabel,
      @NonNull TextView tvLabel2, @NonNull TextView tvLabel3, @NonNull TextView tvLive,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull View vline, @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAddCar = btnAddCar;
    this.btnBuy = btnBuy;
    this.btnShare = btnShare;
    this.btnSku = btnSku;
    this.countDown = countDown;
    this.layoutBuy = layoutBuy;
    this.layoutLive = layoutLive;
    this.layoutWating = layoutWating;
    this.mIndicator = mIndicator;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLive = tvLive;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.vline = vline;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction, the view under which every field's view was found.
    return rootView;
  }

  @NonNull
  public static ActivityGoodsdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so the root's layout attributes become layout params of the
    // parent's type, while false keeps the inflater from attaching it; attaching, if asked for,
    // happens once below.
    View root = inflater.inflate(R.layout.activity_goodsdetails, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsdetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and the first null ends them, so only that id is reported. If
    // both tvLive and webView were missing, id would hold R.id.tvLive when the block breaks,
    // because tvLive is checked earlier.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSku;
      QMUIButton btnSku = ViewBindings.findChildViewById(rootView, id);
      if (btnSku == null) {
        break missingId;
      }

      id = R.id.countDown;
      CountdownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.layoutBuy;
      LinearLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layoutLive;
      QMUILinearLayout layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.layoutWating;
      QMUILinearLayout layoutWating = ViewBindings.findChildViewById(rootView, id);
      if (layoutWating == null) {
        break missingId;
      }

      id = R.id.mIndicator;
      BannerIndicatorView mIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vline;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast assumes the inflated root is a
      // LinearLayout and throws ClassCastException for any other view type.
      return new ActivityGoodsdetailsBinding((LinearLayout) rootView, banner, btnAddCar, btnBuy,
          btnShare, btnSku, countDown, layoutBuy, layoutLive, layoutWating, mIndicator, titleBar,
          tvAddress, tvLabel, tvLabel2, tvLabel3, tvLive, tvOldPrice, tvPrice, tvTitle, vline,
          webView);
    }
    // Turns the numeric id back into its full resource name, of the form package:id/entry, so the
    // message ends in, for example, id/tvLive rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get back a binding with an unfilled field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
