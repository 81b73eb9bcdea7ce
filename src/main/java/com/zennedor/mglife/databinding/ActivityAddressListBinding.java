/*
 * Inflates or wraps the activity_address_list layout and exposes its RelativeLayout root, a
 * QMUIButton, a QMUILinearLayout, a BaseTitleBar and an included section held as its own
 * LayoutListviewBinding. Calls go from inflate to bind to the private constructor, and bind checks
 * each child in turn so that only a full set reaches the constructor. The nested binding is built
 * inside bind from the view found under R.id.included, so callers reach that section's views
 * through included, not through this class.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.databinding.LayoutListviewBinding;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnAdd;

  /**
   * This is a nested binding object, not a View; its root is the view that bind finds under
   * R.id.included.
   */
  @NonNull
  public final LayoutListviewBinding included;

  @NonNull
  public final QMUILinearLayout linBottom;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityAddressListBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton btnAdd,
      @NonNull LayoutListviewBinding included, @NonNull QMUILinearLayout linBottom,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.included = included;
    this.linBottom = linBottom;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.btnAdd;
      QMUIButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.included;
      // Only the ID matters at this level, so the included view is fetched as a plain View. Its
      // type and contents are left to LayoutListviewBinding.bind on the next line.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is built before linBottom and titleBar are looked up, so it is
      // constructed even when a later lookup here fails and the call then throws. Any exception
      // from LayoutListviewBinding.bind is not caught here and passes straight to the caller.
      LayoutListviewBinding binding_included = LayoutListviewBinding.bind(included);

      id = R.id.linBottom;
      QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the nested binding is passed
      // in place of the raw included view.
      return new ActivityAddressListBinding((RelativeLayout) rootView, btnAdd, binding_included,
          linBottom, titleBar);
    }
    // This names only an ID that failed in this method's own lookups, the last value stored in id
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
