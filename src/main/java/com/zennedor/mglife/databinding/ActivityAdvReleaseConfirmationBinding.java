/*
 * Binds the activity_adv_release_confirmation layout, including one included section that is
 * exposed through its own LayoutStepviewBinding rather than as a raw View. The inflate overloads
 * build the view tree and pass the root to bind. bind looks up each required child by ID in a
 * fixed order and delegates the included section to LayoutStepviewBinding.bind. It then passes the
 * results, with the LinearLayout root, to the private constructor. A missing view ends binding
 * with a NullPointerException naming its resource.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.mglife.R;
import com.lzy.ninegrid.NineGridView;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityAdvReleaseConfirmationBinding implements ViewBinding {
  /**
   * Root returned by getRoot, cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnPay;

  /**
   * Binding for the included layout; the views inside it are reached through this object's fields
   * and are not looked up again here.
   */
  @NonNull
  public final LayoutStepviewBinding included;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout layoutPlay;

  @NonNull
  public final NineGridView nineGridview;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToppingStatus;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Only bind calls this, with every view already found and the included section already wrapped
   * in its own binding.
   */
  private ActivityAdvReleaseConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnPay, @NonNull LayoutStepviewBinding included,
      @NonNull ImageView ivCover, @NonNull FrameLayout layoutPlay, @NonNull NineGridView nineGridview,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvContent, @NonNull TextView tvLevel,
      @NonNull TextView tvRegion, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvToppingStatus, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.included = included;
    this.ivCover = ivCover;
    this.layoutPlay = layoutPlay;
    this.nineGridview = nineGridview;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvLevel = tvLevel;
    this.tvRegion = tvRegion;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvToppingStatus = tvToppingStatus;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvReleaseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent provides layout params only; addView attaches the root afterwards when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityAdvReleaseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_adv_release_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any attaching, so a missing view throws after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAdvReleaseConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id pointing at the view that was not found, and control goes to the throw
    // instead of the return.
    missingId: {
      id = R.id.btnPay;
      QMUIButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because only its presence is checked at this step; the typed
      // views inside it are resolved by LayoutStepviewBinding.bind.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs only after the included root is found, so an absent included section is reported
      // under R.id.included. Failures inside the included layout are handled by
      // LayoutStepviewBinding.bind, not by this method.
      LayoutStepviewBinding binding_included = LayoutStepviewBinding.bind(included);

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutPlay;
      FrameLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.nineGridview;
      NineGridView nineGridview = ViewBindings.findChildViewById(rootView, id);
      if (nineGridview == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToppingStatus;
      TextView tvToppingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvToppingStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The nested binding is passed in place of the included View, and the root cast requires a
      // LinearLayout at the top of the layout.
      return new ActivityAdvReleaseConfirmationBinding((LinearLayout) rootView, btnPay,
          binding_included, ivCover, layoutPlay, nineGridview, titleBar, tvContent, tvLevel,
          tvRegion, tvTime, tvTitle, tvToppingStatus, tvTotalMoney);
    }
    // id still holds the last ID tried. For example, it is R.id.ivCover if btnPay and the included
    // section were found but the cover image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
