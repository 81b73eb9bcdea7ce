/*
 * Binds the pop_layout_advtypes layout, whose root LinearLayout holds a single required
 * MyRecyclerView. inflate builds the tree and passes it to bind, which looks up rcList and throws
 * an exception naming it if it is absent.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;

public final class PopLayoutAdvtypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rcList;

  private PopLayoutAdvtypesBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rcList) {
    this.rootView = rootView;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutAdvtypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutAdvtypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. It must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_layout_advtypes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutAdvtypesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The only required child. A missing rcList is the one case that reaches the error below.
      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // Cast after the lookup, so a root of the wrong type raises ClassCastException only once
      // rcList is found.
      return new PopLayoutAdvtypesBinding((LinearLayout) rootView, rcList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
