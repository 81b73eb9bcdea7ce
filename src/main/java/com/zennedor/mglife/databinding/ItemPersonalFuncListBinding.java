/*
 * Binds the item_personal_func_list layout. inflate builds the tree and passes its root to bind,
 * which looks up the image and the text child by id and throws an exception naming the first one
 * that is absent. The root LinearLayout is stored twice, as rootView and as btnRoot.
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

public final class ItemPersonalFuncListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout btnRoot;

  @NonNull
  public final ImageView imgFun;

  @NonNull
  public final TextView tvContent;

  private ItemPersonalFuncListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnRoot, @NonNull ImageView imgFun, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnRoot = btnRoot;
    this.imgFun = imgFun;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalFuncListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalFuncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_personal_func_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalFuncListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child could be reported.
      LinearLayout btnRoot = (LinearLayout) rootView;

      id = R.id.imgFun;
      ImageView imgFun = ViewBindings.findChildViewById(rootView, id);
      if (imgFun == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemPersonalFuncListBinding((LinearLayout) rootView, btnRoot, imgFun, tvContent);
    }
    // id names whichever of imgFun or tvContent was not found, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
