/*
 * Binds the tag item layout, a LinearLayout root holding one CheckedTextView, to a typed field;
 * inflate expands the layout and bind checks for that single child.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;

public final class ItemLayoutTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctvTag;

  private ItemLayoutTagBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView ctvTag) {
    this.rootView = rootView;
    this.ctvTag = ctvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTagBinding bind(@NonNull View rootView) {
    int id = R.id.ctvTag;
    CheckedTextView ctvTag = ViewBindings.findChildViewById(rootView, id);
    // With a single child there is no labeled block: a missing ctvTag throws at once, naming its
    // id.
    if (ctvTag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemLayoutTagBinding((LinearLayout) rootView, ctvTag);
  }
}
