/*
 * Inflates or wraps the activity_adv_details layout and exposes a LinearLayout root with twelve
 * typed children: a QMUIButton, an ImageView, a FrameLayout, a QMUILinearLayout, a NineGridView, a
 * QMUIRadiusImageView2, a BaseTitleBar and five TextViews. Calls go from inflate to bind to the
 * private constructor. bind resolves every child before constructing, so an instance exists only
 * when the layout supplies all twelve IDs. A missing ID ends the binding with a
 * NullPointerException that names it.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityAdvDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnTop;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout layoutPlay;

  @NonNull
  public final QMUILinearLayout linBottom;

  @NonNull
  public final NineGridView nineGridview;

  @NonNull
  public final QMUIRadiusImageView2 rivHead;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor takes thirteen parameters in a fixed order, and bind passes them by position.
   * Adding or removing a view therefore means changing the field, this parameter list, the
   * assignments and the return call in bind together.
   */
  private ActivityAdvDetailsBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnTop,
      @NonNull ImageView ivCover, @NonNull FrameLayout layoutPlay,
      @NonNull QMUILinearLayout linBottom, @NonNull NineGridView nineGridview,
      @NonNull QMUIRadiusImageView2 rivHead, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvContent, @NonNull TextView tvIdentity, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTop = btnTop;
    this.ivCover = ivCover;
    this.layoutPlay = layoutPlay;
    this.linBottom = linBottom;
    this.nineGridview = nineGridview;
    this.rivHead = rivHead;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the parent is null and attachToParent is false, so the caller decides
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the parent only lends layout params. With
    // attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_adv_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvDetailsBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by ID.
    int id;
    // The twelve lookups run in a fixed order, and the first null stops the rest. If tvIdentity is
    // absent, for instance, the exception names tvIdentity even when tvName or tvTime are missing
    // too, because those are never reached.
    missingId: {
      id = R.id.btnTop;
      // findChildViewById is generic, so the found view is cast to the declared type at
      // assignment. A view with the right ID but an incompatible class throws ClassCastException
      // instead of being treated as missing.
      QMUIButton btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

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

      id = R.id.linBottom;
      QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.nineGridview;
      NineGridView nineGridview = ViewBindings.findChildViewById(rootView, id);
      if (nineGridview == null) {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // All twelve children are non-null here. The cast requires the root to be a LinearLayout,
      // and the arguments must stay in the constructor's order.
      return new ActivityAdvDetailsBinding((LinearLayout) rootView, btnTop, ivCover, layoutPlay,
          linBottom, nineGridview, rivHead, titleBar, tvContent, tvIdentity, tvName, tvTime,
          tvTitle);
    }
    // This line runs only after a break. id holds the one ID whose lookup returned null, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
