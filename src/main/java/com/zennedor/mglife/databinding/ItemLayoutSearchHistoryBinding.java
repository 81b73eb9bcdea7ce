/*
 * Binds the item_layout_search_history tree: a LinearLayout root holding an ImageView and a
 * TextView. inflate builds the tree from the resource and passes it to bind. bind finds both
 * children by id and returns the binding, or throws an error that names the missing id.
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

public final class ItemLayoutSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final TextView tvTags;

  private ItemLayoutSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDel,
      @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.tvTags = tvTags;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_search_history, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSearchHistoryBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // btnDel is checked before tvTags, so if both are missing the message names btnDel.
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The cast is reached only when both children exist, and it throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ItemLayoutSearchHistoryBinding((LinearLayout) rootView, btnDel, tvTags);
    }
    // getResourceName turns the failed id into a name such as com.zennedor.mglife:id/tvTags for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
