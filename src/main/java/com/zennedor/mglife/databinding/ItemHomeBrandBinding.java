/*
 * Wraps the item_home_brand layout, a LinearLayout root holding a countdown view, a recycler list,
 * a rounded image, text views and several containers, in one object with a final field per view.
 * The inflate overloads inflate the layout and pass its root to bind, which can also wrap a root
 * inflated elsewhere. bind looks up every required child in a fixed order and throws on the first
 * one it cannot find, so each field of a returned instance is non-null. The layout field is not
 * looked up but is the root view itself.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemHomeBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final View ivBottom;

  @NonNull
  public final View ivTop;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final QMUIFrameLayout layoutHead;

  @NonNull
  public final FrameLayout layoutName;

  @NonNull
  public final LinearLayout linTimeDown;

  @NonNull
  public final MyRecyclerView rcListGoods;

  @NonNull
  public final QMUIRadiusImageView2 rivHead;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeDown;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemHomeBrandBinding(@NonNull LinearLayout rootView, @NonNull CountdownView countDown,
      @NonNull View ivBottom, @NonNull View ivTop, @NonNull LinearLayout layout,
      @NonNull QMUIFrameLayout layoutHead, @NonNull FrameLayout layoutName,
      @NonNull LinearLayout linTimeDown, @NonNull MyRecyclerView rcListGoods,
      @NonNull QMUIRadiusImageView2 rivHead, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvTimeDown) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.layout = layout;
    this.layoutHead = layoutHead;
    this.layoutName = layoutName;
    this.linTimeDown = linTimeDown;
    this.rcListGoods = rcListGoods;
    this.rivHead = rivHead;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTimeDown = tvTimeDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the returned view is the item root itself. With
    // attachToParent true it is added to parent below, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_home_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and a break leaves it at the failing one, so the message names
    // the first missing view. For example, if only tvInfo is absent the message is "Missing
    // required view with ID: " plus the resource name for tvInfo, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.countDown;
      CountdownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      View ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      View ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // layout is the root cast to LinearLayout, with no id lookup, so it and getRoot() return the
      // same view. A root of another type fails here with ClassCastException before the later
      // lookups run.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.layoutHead;
      QMUIFrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layoutName;
      FrameLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.linTimeDown;
      LinearLayout linTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (linTimeDown == null) {
        break missingId;
      }

      id = R.id.rcListGoods;
      MyRecyclerView rcListGoods = ViewBindings.findChildViewById(rootView, id);
      if (rcListGoods == null) {
        break missingId;
      }

      id = R.id.rivHead;
      QMUIRadiusImageView2 rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTimeDown;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      return new ItemHomeBrandBinding((LinearLayout) rootView, countDown, ivBottom, ivTop, layout,
          layoutHead, layoutName, linTimeDown, rcListGoods, rivHead, tvInfo, tvName, tvTimeDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
