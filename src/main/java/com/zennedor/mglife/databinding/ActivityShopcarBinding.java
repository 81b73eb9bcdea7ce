/*
 * Gives typed access to the views of the activity_shopcar layout, including two MyRecyclerView
 * lists, a SmartRefreshLayout, a MultiStateContainer and several text and button widgets. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up all eleven
 * children once, in a fixed order, and only then calls the private constructor, so every field of
 * a finished instance is non-null and fixed. getRoot returns the same LinearLayout that bind cast
 * the root to.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public final class ActivityShopcarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared class must match the widget in the layout: findChildViewById returns a
   * generic type, so a mismatch surfaces as a ClassCastException at the assignment in bind rather
   * than here.
   */
  @NonNull
  public final TextView btnManage;

  @NonNull
  public final QMUIButton btnOrder;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final MyRecyclerView rcListExpire;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvInvalidData;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Takes the root plus eleven children in the order bind resolves them; adding or removing a view
   * means changing the fields, this signature, bind and its constructor call together.
   */
  private ActivityShopcarBinding(@NonNull LinearLayout rootView, @NonNull TextView btnManage,
      @NonNull QMUIButton btnOrder, @NonNull CheckBox cbAll,
      @NonNull MultiStateContainer multiStateContainer, @NonNull MyRecyclerView rcList,
      @NonNull MyRecyclerView rcListExpire, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvInvalidData, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.btnManage = btnManage;
    this.btnOrder = btnOrder;
    this.cbAll = cbAll;
    this.multiStateContainer = multiStateContainer;
    this.rcList = rcList;
    this.rcListExpire = rcListExpire;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvInvalidData = tvInvalidData;
    this.tvTotal = tvTotal;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopcarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so the inflater only uses parent to build
    // the root's layout parameters; the explicit addView below does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_shopcar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopcarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A missing child breaks out of this labeled block, jumping over the constructor call to the
    // throw, with id still naming the lookup that failed.
    missingId: {
      id = R.id.btnManage;
      TextView btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      QMUIButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.multiStateContainer;
      MultiStateContainer multiStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiStateContainer == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rcListExpire;
      MyRecyclerView rcListExpire = ViewBindings.findChildViewById(rootView, id);
      if (rcListExpire == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvInvalidData;
      TextView tvInvalidData = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidData == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      return new ActivityShopcarBinding((LinearLayout) rootView, btnManage, btnOrder, cbAll,
          multiStateContainer, rcList, rcListExpire, refreshLayout, titleBar, tvInvalidData, tvTotal,
          tvTotalMoney);
    }
    // Example: if every lookup through refreshLayout succeeds and titleBar is absent, id equals
    // R.id.titleBar here and the message ends with its full resource name; later children such as
    // tvTotal are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
