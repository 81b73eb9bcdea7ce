/*
 * Holds typed references to the 11 child views of the activity_branddetails layout, whose root is
 * a LinearLayout. Both inflate overloads funnel into bind, which looks the views up by id in
 * declaration order and builds the binding only when every one is found. The first absent id ends
 * the search and is reported in a thrown exception.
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

import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All fields are final and assigned once, so the binding stays tied to the single tree passed to
 * bind.
 */
public final class ActivityBranddetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a different root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final QMUIFrameLayout layoutHead;

  @NonNull
  public final FrameLayout layoutName;

  @NonNull
  public final LinearLayout linTimeDown;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUIRadiusImageView2 rivHead;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeDown;

  /**
   * Reached only from bind; parameters follow the same order as the fields and the call that
   * builds the binding.
   */
  private ActivityBranddetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDown, @NonNull QMUIFrameLayout layoutHead,
      @NonNull FrameLayout layoutName, @NonNull LinearLayout linTimeDown,
      @NonNull MyRecyclerView rcList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull QMUIRadiusImageView2 rivHead, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvTimeDown) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.layoutHead = layoutHead;
    this.layoutName = layoutName;
    this.linTimeDown = linTimeDown;
    this.rcList = rcList;
    this.refreshLayout = refreshLayout;
    this.rivHead = rivHead;
    this.titleBar = titleBar;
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
  public static ActivityBranddetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranddetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which makes the returned view the layout root in both
    // cases; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_branddetails, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranddetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.countDown;
      // The lookup's result is assigned to the declared field type, so a view of another class
      // under this id fails with a ClassCastException at this assignment.
      CountdownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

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

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rivHead;
      QMUIRadiusImageView2 rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // Runs only when all 11 lookups found their view, so no constructor argument is null.
      return new ActivityBranddetailsBinding((LinearLayout) rootView, countDown, layoutHead,
          layoutName, linTimeDown, rcList, refreshLayout, rivHead, titleBar, tvInfo, tvName,
          tvTimeDown);
    }
    // For example, if only refreshLayout is absent, the first five lookups pass, id holds
    // R.id.refreshLayout and the message ends with :id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
