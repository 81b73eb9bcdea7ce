/*
 * Wraps item_layout_date, whose root is a single CheckedTextView. Both inflate overloads go
 * through bind, which does no child lookups and so never reports a missing view.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.mglife.R;

public final class ItemLayoutDateBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Set by bind to the same object as rootView, so changes through tag change the root.
   */
  @NonNull
  public final CheckedTextView tag;

  private ItemLayoutDateBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @NonNull
  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_date, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDateBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView". A root of
    // any other type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView tag = (CheckedTextView) rootView;

    return new ItemLayoutDateBinding((CheckedTextView) rootView, tag);
  }
}
