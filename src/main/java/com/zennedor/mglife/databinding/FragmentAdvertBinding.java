/*
 * Binds the fragment_advert layout: a LinearLayout root holding two MagicIndicator views, image
 * and text views, a FrameLayout and an included layout. The inflate overloads build the layout and
 * pass its root to bind. bind resolves eight child ids in declaration order and throws a
 * NullPointerException with the resource name of the first absent one. The included view is not
 * kept as a plain View; bind wraps it in its own LayoutListviewBinding, so callers reach its
 * children through include. All fields are final and set once in the private constructor.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.databinding.LayoutListviewBinding;
import com.zennedor.mglife.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageButton btnMoreType;

  @NonNull
  public final TextView btnSearch;

  /**
   * A nested binding, built by LayoutListviewBinding.bind on the view with id include, not a
   * single widget.
   */
  @NonNull
  public final LayoutListviewBinding include;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MagicIndicator magicIndicator2;

  @NonNull
  public final TextView tvCity;

  private FragmentAdvertBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageButton btnMoreType, @NonNull TextView btnSearch,
      @NonNull LayoutListviewBinding include, @NonNull FrameLayout layoutTop,
      @NonNull MagicIndicator magicIndicator, @NonNull MagicIndicator magicIndicator2,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnMoreType = btnMoreType;
    this.btnSearch = btnSearch;
    this.include = include;
    this.layoutTop = layoutTop;
    this.magicIndicator = magicIndicator;
    this.magicIndicator2 = magicIndicator2;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. The root is attached by the addView below when
    // asked, which then requires a non-null parent, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnMoreType;
      ImageButton btnMoreType = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreType == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // A failure inside LayoutListviewBinding.bind propagates from that call and never reaches
      // the missing-view message below. The nested binding is also built before layoutTop and the
      // remaining ids are checked, so it is discarded if one of them is absent.
      LayoutListviewBinding binding_include = LayoutListviewBinding.bind(include);

      id = R.id.layoutTop;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magicIndicator2;
      MagicIndicator magicIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator2 == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout; all eight children have
      // already been found at this point.
      return new FragmentAdvertBinding((LinearLayout) rootView, btnAdd, btnMoreType, btnSearch,
          binding_include, layoutTop, magicIndicator, magicIndicator2, tvCity);
    }
    // Converts the id of the failed lookup to its resource name for the message; if btnSearch and
    // tvCity are both missing, only btnSearch is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
