/*
 * Wraps the item_layout_city view tree and holds typed references to its root LinearLayout and two
 * TextViews, so callers do not repeat view lookups. Both inflate overloads build the tree from the
 * resource and pass it to bind. bind resolves each child by id and throws if one is absent, and it
 * can also be called directly on a view inflated elsewhere.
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

public final class ItemLayoutCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvRegion;

  private ItemLayoutCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvCity, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvCity = tvCity;
    this.tvRegion = tvRegion;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params for the root and the
    // inflater returns the item root rather than parent.
    View root = inflater.inflate(R.layout.item_layout_city, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCityBinding bind(@NonNull View rootView) {
    LinearLayout layout = (LinearLayout) rootView;

    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Lookups run in order and the first absent id is reported. If tvCity and tvRegion are both
    // missing, the message names tvCity.
    missingId: {
      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      return new ItemLayoutCityBinding((LinearLayout) rootView, layout, tvCity, tvRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
