/*
 * Binds R.layout.activity_select_city to typed fields: a city container, two text views
 * (btnLoaction and tvLoaction), a search button, an input field, a MyRecyclerView and a title bar.
 * Either inflate overload builds the tree and calls bind. bind resolves the seven children in a
 * fixed order and returns a filled instance. If any child is absent, it throws a
 * NullPointerException naming the first one not found.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * Private root exposed by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCity is typed as QMUIFrameLayout, so it is a container, and click handling set on it
   * applies to the whole frame and its children.
   */
  @NonNull
  public final QMUIFrameLayout btnCity;

  /**
   * btnLoaction and tvLoaction are both TextView; only their IDs keep them apart, so swapped IDs
   * in the layout would bind without error.
   */
  @NonNull
  public final TextView btnLoaction;

  @NonNull
  public final QMUIButton btnSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvLoaction;

  private ActivitySelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIFrameLayout btnCity, @NonNull TextView btnLoaction,
      @NonNull QMUIButton btnSearch, @NonNull EditText etInput, @NonNull MyRecyclerView rcList,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvLoaction) {
    this.rootView = rootView;
    this.btnCity = btnCity;
    this.btnLoaction = btnLoaction;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.rcList = rcList;
    this.titleBar = titleBar;
    this.tvLoaction = tvLoaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself; attaching is then left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btnCity, btnLoaction, btnSearch, etInput, rcList, titleBar, tvLoaction; the
   * first null ends the block, e.g. if etInput and titleBar are both missing, only etInput is
   * named.
   */
  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnCity;
      QMUIFrameLayout btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btnLoaction;
      TextView btnLoaction = ViewBindings.findChildViewById(rootView, id);
      if (btnLoaction == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      // The QMUIButton type comes from this variable; a view with this ID of another class throws
      // ClassCastException here rather than taking the missing-view path.
      QMUIButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLoaction;
      TextView tvLoaction = ViewBindings.findChildViewById(rootView, id);
      if (tvLoaction == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if activity_select_city's root element is not a
      // LinearLayout.
      return new ActivitySelectCityBinding((LinearLayout) rootView, btnCity, btnLoaction, btnSearch,
          etInput, rcList, titleBar, tvLoaction);
    }
    // getResourceName converts the last ID assigned before the break into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
