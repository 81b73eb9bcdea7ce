/*
 * Binds the popup_logistics layout to typed fields. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each required child
 * and builds the object only when all of them are present. One field refers to the root itself
 * rather than to a child.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class PopupLogisticsBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final QMUILinearLayout linRoot;

  @NonNull
  public final MyRecyclerView rvLogistics;

  @NonNull
  public final TextView tvOrderNo;

  private PopupLogisticsBinding(@NonNull QMUILinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull QMUILinearLayout linRoot, @NonNull MyRecyclerView rvLogistics,
      @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.linRoot = linRoot;
    this.rvLogistics = rvLogistics;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout's own root, which bind needs;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLogisticsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // linRoot is the root view cast to QMUILinearLayout, not a searched child, so it needs no
      // null check; it and rootView hold the same object.
      QMUILinearLayout linRoot = (QMUILinearLayout) rootView;

      id = R.id.rvLogistics;
      MyRecyclerView rvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvLogistics == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      return new PopupLogisticsBinding((QMUILinearLayout) rootView, btnCopy, linRoot, rvLogistics,
          tvOrderNo);
    }
    // Reached only after a break; if rvLogistics is absent, the message names that id, since
    // btnCopy was checked first and succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
