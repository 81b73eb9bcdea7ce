/*
 * Binds the two QMUIButton children of the dialog_layout_endkill layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and delegate to bind. bind looks for
 * btnClose and then btnNext, and throws a NullPointerException naming the first one it cannot
 * find. Otherwise it returns a binding whose final fields point into that view tree.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class DialogLayoutEndkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnClose;

  @NonNull
  public final QMUIButton btnNext;

  private DialogLayoutEndkillBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnClose, @NonNull QMUIButton btnNext) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutEndkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutEndkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and the view is attached by addView below. This
    // way bind receives the inflated root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_endkill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutEndkillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      QMUIButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      QMUIButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogLayoutEndkillBinding((LinearLayout) rootView, btnClose, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
