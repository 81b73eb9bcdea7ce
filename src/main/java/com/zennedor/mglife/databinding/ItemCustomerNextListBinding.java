/*
 * Wraps the item_customer_next_list layout, a LinearLayout root with a copy button, two text views
 * and a separator view, in one object whose final fields give typed access to those views. Both
 * inflate overloads inflate the layout and hand the root to bind, which can also be called on a
 * root inflated elsewhere. bind must find every child or it throws, so a returned instance never
 * holds a null view.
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

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ItemCustomerNextListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnCopy;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final View vSplit;

  /**
   * Private so that instances come only from bind, after every child has been checked for null.
   */
  private ItemCustomerNextListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnCopy, @NonNull TextView tvNumber, @NonNull TextView tvRemarks,
      @NonNull View vSplit) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.tvNumber = tvNumber;
    this.tvRemarks = tvRemarks;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerNextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerNextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the item root itself. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_next_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerNextListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, with no tvRemarks in the layout the throw below reads "Missing required view with
    // ID: " plus its resource name, and vSplit is never looked up.
    missingId: {
      id = R.id.btnCopy;
      QMUIButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      return new ItemCustomerNextListBinding((LinearLayout) rootView, btnCopy, tvNumber, tvRemarks,
          vSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
