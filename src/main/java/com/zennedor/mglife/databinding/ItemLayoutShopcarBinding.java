/*
 * Binds the shop-car item layout to typed fields. Both inflate methods expand the layout resource
 * and pass its root to bind, which finds five child views by id and hands them to the private
 * constructor. The fields are final and set once, so a binding keeps pointing at the views found
 * at bind time. If any of the five ids is absent, bind throws rather than return a partly filled
 * binding.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;

public final class ItemLayoutShopcarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final LinearLayout layoutCountDown;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  private ItemLayoutShopcarBinding(@NonNull LinearLayout rootView, @NonNull CountdownView countDown,
      @NonNull LinearLayout layoutCountDown, @NonNull MyRecyclerView rcList,
      @NonNull TextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.layoutCountDown = layoutCountDown;
    this.rcList = rcList;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutShopcarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutShopcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. attachToRoot is false so
    // inflate returns the new root instead of the parent, and attaching is done by hand below.
    // When attachToParent is true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_layout_shopcar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutShopcarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.countDown;
      CountdownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      // Say countDown is found but layoutCountDown is not: id still holds R.id.layoutCountDown at
      // the break, so the message names it, and rcList, tvTitle and vTop are never searched.
      id = R.id.layoutCountDown;
      LinearLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemLayoutShopcarBinding((LinearLayout) rootView, countDown, layoutCountDown,
          rcList, tvTitle, vTop);
    }
    // This line is reached only through a break, so id is the last one assigned, the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
