/*
 * Binds the after-sales result list item layout to seven typed child views, including a QMUIButton
 * and an ImageView. Either inflate method expands the layout resource and passes its root to bind.
 * bind searches the ids in a fixed order and builds the instance through the private constructor
 * only when all seven are found. Otherwise it throws a NullPointerException naming the first
 * missing id, and no binding is ever returned with a null field.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ItemOrderAftersalesResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnEdit;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout linLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are matched by position. tvContent, tvOrderNo, tvStatus and tvTime share the
   * TextView type, so a reordering that disagrees with the call in bind would compile and bind the
   * wrong views.
   */
  private ItemOrderAftersalesResultListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnEdit, @NonNull ImageView imgStatus, @NonNull LinearLayout linLine,
      @NonNull TextView tvContent, @NonNull TextView tvOrderNo, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.imgStatus = imgStatus;
    this.linLine = linLine;
    this.tvContent = tvContent;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAftersalesResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAftersalesResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot is false, so inflate returns the item
    // root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_order_aftersales_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAftersalesResultListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // btnEdit is searched first. If it is missing, it is the id reported even when other
      // children are also absent.
      id = R.id.btnEdit;
      QMUIButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.linLine;
      LinearLayout linLine = ViewBindings.findChildViewById(rootView, id);
      if (linLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Example: when tvOrderNo is absent, the break happens with id equal to R.id.tvOrderNo, and
      // tvStatus and tvTime are never searched.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemOrderAftersalesResultListBinding((LinearLayout) rootView, btnEdit, imgStatus,
          linLine, tvContent, tvOrderNo, tvStatus, tvTime);
    }
    // id is the value assigned just before the failed lookup, which getResourceName turns into the
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
