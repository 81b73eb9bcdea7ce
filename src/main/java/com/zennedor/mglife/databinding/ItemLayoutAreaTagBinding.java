/*
 * Wraps the item_layout_area_tag layout, whose root is a single TextView, so the root and the tag
 * field are the same view.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.mglife.R;

public final class ItemLayoutAreaTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tag;

  private ItemLayoutAreaTagBinding(@NonNull TextView rootView, @NonNull TextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutAreaTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAreaTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the TextView itself is returned. attachToParent adds it by hand
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_area_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAreaTagBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only checks are this null test, which throws with
    // the message "rootView", and the cast below, which throws ClassCastException for a root that
    // is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tag = (TextView) rootView;

    return new ItemLayoutAreaTagBinding((TextView) rootView, tag);
  }
}
