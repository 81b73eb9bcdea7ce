/*
 * Wraps the item_layout_adv_imgs layout, a LinearLayout root holding a rounded cover image, a QMUI
 * frame layout and a number text view, in one object with a final field per view. Both inflate
 * overloads inflate the layout detached and pass the root to bind, which throws if any of the
 * three children is absent.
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
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemLayoutAdvImgsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final QMUIFrameLayout layoutHead;

  @NonNull
  public final TextView tvNum;

  private ItemLayoutAdvImgsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull QMUIFrameLayout layoutHead,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutHead = layoutHead;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutAdvImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAdvImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the item root is returned. attachToParent adds it
    // by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_adv_imgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAdvImgsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break reports the first missing view. For example, a layout
    // with ivCover but no layoutHead yields a message naming layoutHead, and tvNum is never looked
    // up.
    missingId: {
      id = R.id.ivCover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      QMUIFrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ItemLayoutAdvImgsBinding((LinearLayout) rootView, ivCover, layoutHead, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
