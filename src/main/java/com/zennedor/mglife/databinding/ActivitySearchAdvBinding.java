/*
 * Binds R.layout.activity_search_adv to typed fields: a back image, a search field, a title
 * container and a nested LayoutListviewBinding for an included layout. inflate builds the tree and
 * passes its root to bind. bind looks up each child by ID in a fixed order and binds the included
 * view through its own binding class. It then either returns a complete instance or throws, naming
 * the first absent view.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.databinding.LayoutListviewBinding;
import com.zennedor.mglife.R;

public final class ActivitySearchAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds a binding for the included layout rather than its bare View, so the list's inner views
   * are reached as fields of included.
   */
  @NonNull
  public final LayoutListviewBinding included;

  @NonNull
  public final FrameLayout layoutTitle;

  private ActivitySearchAdvBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText etSearch, @NonNull LayoutListviewBinding included,
      @NonNull FrameLayout layoutTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.included = included;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so that inflate returns the layout root, not parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAdvBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.included;
      // Fetched as a plain View because only the include's root ID is known here; its children are
      // resolved by LayoutListviewBinding.bind on the next line.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Bound before layoutTitle is checked, so if layoutTitle is missing this nested binding is
      // thrown away and the exception names layoutTitle.
      LayoutListviewBinding binding_included = LayoutListviewBinding.bind(included);

      id = R.id.layoutTitle;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      return new ActivitySearchAdvBinding((LinearLayout) rootView, btnBack, etSearch,
          binding_included, layoutTitle);
    }
    // Reached only through break; getResourceName turns the failed numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
