/*
 * Binds the pop_layout_pay layout. The root LinearLayout holds two CheckedTextView options, a
 * cancel ImageButton, a QMUIButton and a title text. inflate builds the tree and passes its root
 * to bind. bind looks up the five children in a fixed order and throws an exception naming the
 * first one absent; otherwise it builds the binding once. The binding only holds references and
 * sets no checked state, text or listeners on them.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class PopLayoutPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAlipayPay and btnWxPay are CheckedTextViews, so each carries its own checked flag. Nothing
   * here links the two flags; any rule about which one is checked lives in the caller.
   */
  @NonNull
  public final CheckedTextView btnAlipayPay;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final QMUIButton btnPay;

  @NonNull
  public final CheckedTextView btnWxPay;

  @NonNull
  public final TextView tvTitle;

  private PopLayoutPayBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView btnAlipayPay, @NonNull ImageButton btnCancel,
      @NonNull QMUIButton btnPay, @NonNull CheckedTextView btnWxPay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAlipayPay = btnAlipayPay;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.btnWxPay = btnWxPay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params since attachToRoot is false. It must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_layout_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutPayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run btnAlipayPay, btnCancel, btnPay, btnWxPay, tvTitle; if btnPay and tvTitle are
      // both missing, the error names btnPay.
      id = R.id.btnAlipayPay;
      CheckedTextView btnAlipayPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipayPay == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPay;
      QMUIButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnWxPay;
      CheckedTextView btnWxPay = ViewBindings.findChildViewById(rootView, id);
      if (btnWxPay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all five children present. A root that is not a LinearLayout fails this
      // cast.
      return new PopLayoutPayBinding((LinearLayout) rootView, btnAlipayPay, btnCancel, btnPay,
          btnWxPay, tvTitle);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
