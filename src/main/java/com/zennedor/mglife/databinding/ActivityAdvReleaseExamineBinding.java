/*
 * Holds typed references to the views of the activity_adv_release_examine layout, so callers reach
 * them without their own lookups. An instance comes from one of the inflate methods, which inflate
 * the layout and pass its root to bind, or from bind called directly on a view tree that is
 * already inflated. bind looks up each required child once, in a fixed order. It either returns an
 * instance whose public fields are all set, or throws naming the first id it could not find. The
 * fields are final, so after construction an instance only hands out these references.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ActivityAdvReleaseExamineBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnModifyInfo;

  @NonNull
  public final QMUIButton btnUnpublish;

  /**
   * Unlike the other fields this is the binding of an included layout, so the included layout's
   * own children are reached through this object rather than through this class.
   */
  @NonNull
  public final LayoutStepviewBinding included;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutPlay;

  @NonNull
  public final QMUIRelativeLayout layoutRegion;

  @NonNull
  public final NineGridView nineGridview;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLookRegion;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToppingStatus;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found; the constructor just stores them.
   */
  private ActivityAdvReleaseExamineBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnModifyInfo, @NonNull QMUIButton btnUnpublish,
      @NonNull LayoutStepviewBinding included, @NonNull ImageView ivCover,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout layoutPlay, @NonNull QMUIRelativeLayout layoutRegion,
      @NonNull NineGridView nineGridview, @NonNull BaseTitleBar titleBar, @NonNull TextView tvAudit,
      @NonNull TextView tvContent, @NonNull TextView tvLevel, @NonNull TextView tvLookRegion,
      @NonNull TextView tvRegion, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvToppingStatus) {
    this.rootView = rootView;
    this.btnModifyInfo = btnModifyInfo;
    this.btnUnpublish = btnUnpublish;
    this.included = included;
    this.ivCover = ivCover;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutPlay = layoutPlay;
    this.layoutRegion = layoutRegion;
    this.nineGridview = nineGridview;
    this.titleBar = titleBar;
    this.tvAudit = tvAudit;
    this.tvContent = tvContent;
    this.tvLevel = tvLevel;
    this.tvLookRegion = tvLookRegion;
    this.tvRegion = tvRegion;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvToppingStatus = tvToppingStatus;
  }

  /**
   * Returns the same view object bind received, typed as the layout's root class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityAdvReleaseExamineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the view is then added to it
   * directly.
   */
  @NonNull
  public static ActivityAdvReleaseExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent, while attaching stays under this method's control below.
    View root = inflater.inflate(R.layout.activity_adv_release_examine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required id throws here even though its
    // root was already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids; the view itself must also be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityAdvReleaseExamineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break leaves id naming the view not found;
      // e.g. if btnModifyInfo and btnUnpublish exist but the included view does not, id ends as
      // R.id.included.
      id = R.id.btnModifyInfo;
      // findChildViewById searches the views under rootView, not rootView itself, and gives null
      // rather than throwing when nothing matches.
      QMUIButton btnModifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyInfo == null) {
        break missingId;
      }

      id = R.id.btnUnpublish;
      QMUIButton btnUnpublish = ViewBindings.findChildViewById(rootView, id);
      if (btnUnpublish == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, before any later view is checked, so
      // if that nested bind throws, its exception comes first.
      LayoutStepviewBinding binding_included = LayoutStepviewBinding.bind(included);

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutPlay;
      FrameLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layoutRegion;
      QMUIRelativeLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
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

      id = R.id.tvAudit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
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

      id = R.id.tvLookRegion;
      TextView tvLookRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvLookRegion == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // Reached only when every lookup succeeded, so no field of the new instance is null; a root
      // that is not a LinearLayout fails here with ClassCastException.
      return new ActivityAdvReleaseExamineBinding((LinearLayout) rootView, btnModifyInfo,
          btnUnpublish, binding_included, ivCover, layoutBottom, layoutContent, layoutPlay,
          layoutRegion, nineGridview, titleBar, tvAudit, tvContent, tvLevel, tvLookRegion, tvRegion,
          tvStatus, tvTime, tvTitle, tvToppingStatus);
    }
    // Runs only after a break; getResourceName turns the numeric id into its text name, of the
    // form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
