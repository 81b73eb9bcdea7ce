/*
 * Binds the fragment_main layout: a RelativeLayout root holding twenty-one views. They include an
 * AppBarLayout with a CollapsingToolbarLayout, a Banner and a BannerIndicatorView, a
 * CountdownView, a SmartRefreshLayout, two MyRecyclerViews and QMUI layouts, plus plain buttons,
 * images and text views. The inflate overloads create the layout and delegate to bind. bind
 * resolves all twenty-one ids one after another and passes them, with the root, to the private
 * constructor. Lookups stop at the first absent id, whose resource name goes into a
 * NullPointerException, and every field is final and assigned once.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.zennedor.mglife.view.BannerIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as the RelativeLayout that bind casts the inflated root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageButton btnKf;

  @NonNull
  public final QMUIRelativeLayout btnLive;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageButton btnShopCar;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final QMUIRelativeLayout layoutSkill;

  @NonNull
  public final FrameLayout layoutTop;

  /**
   * Held next to banner, but nothing in this class connects the indicator to the Banner's pages.
   */
  @NonNull
  public final BannerIndicatorView mIndicator;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final MyRecyclerView rcListMs;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUIRadiusImageView2 rivLive;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvSeckillStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every argument is positional, and several share a type: six TextViews, two ImageButtons, two
   * QMUIRelativeLayouts and two MyRecyclerViews. Swapping two of them in the call from bind still
   * compiles but stores the wrong views, so this order must match that call.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull ImageButton btnKf, @NonNull QMUIRelativeLayout btnLive,
      @NonNull TextView btnMore, @NonNull TextView btnSearch, @NonNull ImageButton btnShopCar,
      @NonNull CollapsingToolbarLayout collLayout, @NonNull CountdownView countDown,
      @NonNull ImageView ivTitle, @NonNull QMUIRelativeLayout layoutSkill,
      @NonNull FrameLayout layoutTop, @NonNull BannerIndicatorView mIndicator,
      @NonNull MyRecyclerView rcList, @NonNull MyRecyclerView rcListMs,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull QMUIRadiusImageView2 rivLive,
      @NonNull TextView tvCity, @NonNull TextView tvLiveTime, @NonNull TextView tvSeckillStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.btnKf = btnKf;
    this.btnLive = btnLive;
    this.btnMore = btnMore;
    this.btnSearch = btnSearch;
    this.btnShopCar = btnShopCar;
    this.collLayout = collLayout;
    this.countDown = countDown;
    this.ivTitle = ivTitle;
    this.layoutSkill = layoutSkill;
    this.layoutTop = layoutTop;
    this.mIndicator = mIndicator;
    this.rcList = rcList;
    this.rcListMs = rcListMs;
    this.refreshLayout = refreshLayout;
    this.rivLive = rivLive;
    this.tvCity = tvCity;
    this.tvLiveTime = tvLiveTime;
    this.tvSeckillStatus = tvSeckillStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent, for bind.
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are tried in the fields' alphabetical order, which decides what gets reported. For
    // example, if both countDown and tvTitle are missing, the lookup stops at countDown and only
    // that name appears in the exception.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnKf;
      ImageButton btnKf = ViewBindings.findChildViewById(rootView, id);
      if (btnKf == null) {
        break missingId;
      }

      id = R.id.btnLive;
      QMUIRelativeLayout btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShopCar;
      ImageButton btnShopCar = ViewBindings.findChildViewById(rootView, id);
      if (btnShopCar == null) {
        break missingId;
      }

      id = R.id.collLayout;
      CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }

      id = R.id.countDown;
      CountdownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutSkill;
      QMUIRelativeLayout layoutSkill = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkill == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.mIndicator;
      BannerIndicatorView mIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rcListMs;
      MyRecyclerView rcListMs = ViewBindings.findChildViewById(rootView, id);
      if (rcListMs == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rivLive;
      QMUIRadiusImageView2 rivLive = ViewBindings.findChildViewById(rootView, id);
      if (rivLive == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvSeckillStatus;
      TextView tvSeckillStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSeckillStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty-one children exist here; a root that is not a RelativeLayout still fails this
      // cast with ClassCastException.
      return new FragmentMainBinding((RelativeLayout) rootView, appbar, banner, btnKf, btnLive,
          btnMore, btnSearch, btnShopCar, collLayout, countDown, ivTitle, layoutSkill, layoutTop,
          mIndicator, rcList, rcListMs, refreshLayout, rivLive, tvCity, tvLiveTime,
          tvSeckillStatus, tvTitle);
    }
    // getResourceName turns the id recorded by the failed lookup into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
