/*
 * Gives typed access to the views of the order-confirmation layout: a LinearLayout root plus
 * eighteen children. These include two checkable text views, several containers and image views, a
 * list and eleven TextViews. The inflate overloads build the tree and pass its root to bind. bind
 * looks up all eighteen ids in one fixed order and stops at the first missing one with an
 * exception. A returned binding therefore holds every view, each in a final field.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ActivityConfirmorderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a QMUIRelativeLayout container, not as a Button subclass, despite its name.
   */
  @NonNull
  public final QMUIRelativeLayout btnAdd;

  /**
   * A CheckedTextView, so it has a checked state through setChecked and isChecked as well as its
   * text.
   */
  @NonNull
  public final CheckedTextView btnAlipay;

  @NonNull
  public final QMUIButton btnBuy;

  /**
   * An ImageView, not a Button; any click behaviour is whatever listener gets set on it.
   */
  @NonNull
  public final ImageView btnEdit;

  /**
   * Also a CheckedTextView. The binding doesn't link its checked state to btnAlipay's; each is set
   * separately.
   */
  @NonNull
  public final CheckedTextView btnWxPay;

  /**
   * A QMUIConstraintLayout container.
   */
  @NonNull
  public final QMUIConstraintLayout clAddress;

  @NonNull
  public final ImageView imgLocal;

  /**
   * Held as MyRecyclerView, the library's own list view type.
   */
  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPostage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotal2;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * The parameter order must match the argument order in bind's return statement. Swapping two
   * same-typed TextViews, such as tvTotal and tvTotal2, would still compile but would wire the
   * wrong views to the fields.
   */
  private ActivityConfirmorderBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRelativeLayout btnAdd, @NonNull CheckedTextView btnAlipay,
      @NonNull QMUIButton btnBuy, @NonNull ImageView btnEdit,
      @NonNull CheckedTextView btnWxPay, @NonNull QMUIConstraintLayout clAddress,
      @NonNull ImageView imgLocal, @NonNull MyRecyclerView rcList, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvAddress, @NonNull TextView tvNickname, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPostage, @NonNull TextView tvPrice, @NonNull TextView tvTel,
      @NonNull TextView tvTotal, @NonNull TextView tvTotal2, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAlipay = btnAlipay;
    this.btnBuy = btnBuy;
    this.btnEdit = btnEdit;
    this.btnWxPay = btnWxPay;
    this.clAddress = clAddress;
    this.imgLocal = imgLocal;
    this.rcList = rcList;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvNickname = tvNickname;
    this.tvPayMoney = tvPayMoney;
    this.tvPostage = tvPostage;
    this.tvPrice = tvPrice;
    this.tvTel = tvTel;
    this.tvTotal = tvTotal;
    this.tvTotal2 = tvTotal2;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned root is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_confirmorder, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // There are eighteen lookups, each storing its id before searching. That way, when the block
    // is left early, id still holds the one that failed. For example, if only tvPostage is absent,
    // id is R.id.tvPostage when control reaches the exception.
    missingId: {
      id = R.id.btnAdd;
      QMUIRelativeLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAlipay;
      CheckedTextView btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      QMUIButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnWxPay;
      CheckedTextView btnWxPay = ViewBindings.findChildViewById(rootView, id);
      if (btnWxPay == null) {
        break missingId;
      }

      id = R.id.clAddress;
      QMUIConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.imgLocal;
      ImageView imgLocal = ViewBindings.findChildViewById(rootView, id);
      if (imgLocal == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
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

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPostage;
      TextView tvPostage = ViewBindings.findChildViewById(rootView, id);
      if (tvPostage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotal2;
      TextView tvTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal2 == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Runs only once all eighteen lookups have succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityConfirmorderBinding((LinearLayout) rootView, btnAdd, btnAlipay, btnBuy,
          btnEdit, btnWxPay, clAddress, imgLocal, rcList, titleBar, tvAddress, tvNickname, tvPayMoney,
          tvPostage, tvPrice, tvTel, tvTotal, tvTotal2, tvTotalMoney);
    }
    // Converts the failed id into its resource name, so the message points to the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
