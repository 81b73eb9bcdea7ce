/*
 * Binds the dialog_layout_tips layout: a LinearLayout root holding an ImageButton, a QMUIButton
 * and two TextViews. The inflate overloads build the layout and delegate to bind. bind checks
 * btnCancel, btnClose, tvContent and tvTitle in that order and throws on the first one absent,
 * reporting its resource name. When all four are found, it wraps them with the root in a binding
 * whose final fields never change.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class DialogLayoutTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageButton here, unlike the TextView of the same name in the alert dialog binding, so
   * it has no setText.
   */
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final QMUIButton btnClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull QMUIButton btnClose, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root that bind expects. The
    // addView that may follow requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_layout_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      QMUIButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLayoutTipsBinding((LinearLayout) rootView, btnCancel, btnClose, tvContent,
          tvTitle);
    }
    // The resource name of the id whose lookup failed goes into the exception message; if both
    // tvContent and tvTitle are absent, only tvContent is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
