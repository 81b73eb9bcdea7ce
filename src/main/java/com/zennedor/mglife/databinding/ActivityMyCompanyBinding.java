/*
 * Binds the views of the activity_my_company layout. inflate builds the view tree from that layout
 * and hands its root to bind, which looks up ten required child views by id and passes them, with
 * the root, to the private constructor. A caller can either inflate a new tree or call bind on a
 * tree it already has; both paths end in bind, so the same lookups and failure rules apply. Once
 * built, the binding holds only final references and does no further lookups, so each field points
 * to the same view object for the binding's lifetime.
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
import androidx.viewpager.widget.ViewPager;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.mglife.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyCompanyBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the passed root to LinearLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final QMUIRadiusImageView2 rivHead;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ViewPager vPager;

  /**
   * Private, so only bind can create an instance, and only after every reference has been found
   * non-null.
   */
  private ActivityMyCompanyBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView btnAdd, @NonNull ImageView btnEdit,
      @NonNull CollapsingToolbarLayout collLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull QMUIRadiusImageView2 rivHead, @NonNull BaseTitleBar titleBar, @NonNull TextView tv1,
      @NonNull TextView tvContent, @NonNull ViewPager vPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAdd = btnAdd;
    this.btnEdit = btnEdit;
    this.collLayout = collLayout;
    this.magicIndicator = magicIndicator;
    this.rivHead = rivHead;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvContent = tvContent;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that fit that parent
    // without adding the view. The add is done separately below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_company, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views beneath rootView, not rootView itself, so each id
      // here must belong to a descendant.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.collLayout;
      CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rivHead;
      QMUIRadiusImageView2 rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The argument order must match the
      // constructor's parameter order, since several arguments share a type (btnAdd and btnEdit
      // are both ImageView, tv1 and tvContent both TextView) and a swapped pair would still
      // compile.
      return new ActivityMyCompanyBinding((LinearLayout) rootView, appbar, btnAdd, btnEdit,
          collLayout, magicIndicator, rivHead, titleBar, tv1, tvContent, vPager);
    }
    // Reached only through a break, so id holds the first missing view's id in lookup order. For
    // example, if btnEdit and vPager were both absent, the message names btnEdit, because its
    // check runs first. getResourceName turns the integer id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
