/*
 * Wraps the item_order_list layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id, stops at the first one that is absent and throws an exception
 * naming it; otherwise it builds the instance once. The root doubles as btnRoot, so both fields
 * hold the same QMUILinearLayout object. All fields are final and set only by the private
 * constructor, so a binding always reflects the tree it was made from.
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

import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIButton btnReceiver;

  @NonNull
  public final QMUILinearLayout btnRoot;

  @NonNull
  public final QMUIButton btnService;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final MyRecyclerView rvNext;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvStatus;

  private ItemOrderListBinding(@NonNull QMUILinearLayout rootView, @NonNull QMUIButton btnReceiver,
      @NonNull QMUILinearLayout btnRoot, @NonNull QMUIButton btnService,
      @NonNull LinearLayout linBottom, @NonNull MyRecyclerView rvNext, @NonNull View split,
      @NonNull TextView tvPayMoney, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnReceiver = btnReceiver;
    this.btnRoot = btnRoot;
    this.btnService = btnService;
    this.linBottom = linBottom;
    this.rvNext = rvNext;
    this.split = split;
    this.tvPayMoney = tvPayMoney;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build layout params
    // from, so the caller must supply params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the add to the next step. parent must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnReceiver;
      QMUIButton btnReceiver = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiver == null) {
        break missingId;
      }

      // This cast comes after the btnReceiver check, so a missing btnReceiver is reported before a
      // root of the wrong type raises ClassCastException.
      QMUILinearLayout btnRoot = (QMUILinearLayout) rootView;

      id = R.id.btnService;
      QMUIButton btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.linBottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.rvNext;
      MyRecyclerView rvNext = ViewBindings.findChildViewById(rootView, id);
      if (rvNext == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemOrderListBinding((QMUILinearLayout) rootView, btnReceiver, btnRoot, btnService,
          linBottom, rvNext, split, tvPayMoney, tvStatus);
    }
    // Reached only through a break, so id still holds the last id tried and the message names the
    // first missing view. getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
