/*
 * Inflates or wraps the activity_adv_information layout and exposes a LinearLayout root with
 * eighteen children. These include two EditText fields, a MyRecyclerView, two QMUILinearLayout
 * containers, two QMUIRadiusImageView2 views, a BaseTitleBar, several TextViews and an included
 * section held as a LayoutStepviewBinding. Both inflate overloads end in bind, which resolves all
 * eighteen in a fixed order and constructs the object only when none is missing. The included
 * section is resolved by its own bind from the view found under R.id.included, so its inner views
 * are reached through included.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityAdvInformationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view bind receives, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClassify;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLast;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final EditText etInputName;

  /**
   * This holds a nested binding, not a View. LayoutStepviewBinding is in this same package, so it
   * needs no import.
   */
  @NonNull
  public final LayoutStepviewBinding included;

  @NonNull
  public final QMUILinearLayout layoutImage;

  @NonNull
  public final QMUILinearLayout layoutVideo;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final QMUIRadiusImageView2 rivVideo;

  @NonNull
  public final QMUIRadiusImageView2 rivVideoCover;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvClassif;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoContent;

  @NonNull
  public final TextView tvVideoCover;

  /**
   * The constructor takes nineteen parameters: the root followed by the eighteen children in field
   * order. bind passes them by position, so two neighbouring views of the same type, such as
   * rivVideo and rivVideoCover, would be swapped silently if the order drifted.
   */
  private ActivityAdvInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClassify, @NonNull ImageView btnClose, @NonNull TextView btnLast,
      @NonNull QMUIButton btnSubmit, @NonNull EditText etInputContent,
      @NonNull EditText etInputName, @NonNull LayoutStepviewBinding included,
      @NonNull QMUILinearLayout layoutImage, @NonNull QMUILinearLayout layoutVideo,
      @NonNull MyRecyclerView rcList, @NonNull QMUIRadiusImageView2 rivVideo,
      @NonNull QMUIRadiusImageView2 rivVideoCover, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvClassif, @NonNull TextView tvImage, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoContent, @NonNull TextView tvVideoCover) {
    this.rootView = rootView;
    this.btnClassify = btnClassify;
    this.btnClose = btnClose;
    this.btnLast = btnLast;
    this.btnSubmit = btnSubmit;
    this.etInputContent = etInputContent;
    this.etInputName = etInputName;
    this.included = included;
    this.layoutImage = layoutImage;
    this.layoutVideo = layoutVideo;
    this.rcList = rcList;
    this.rivVideo = rivVideo;
    this.rivVideoCover = rivVideoCover;
    this.titleBar = titleBar;
    this.tvClassif = tvClassif;
    this.tvImage = tvImage;
    this.tvTitle = tvTitle;
    this.tvVideoContent = tvVideoContent;
    this.tvVideoCover = tvVideoCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent and no attachment, and the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent only supplies layout params. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_adv_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvInformationBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by ID.
    int id;
    // The eighteen lookups run in sequence, and a break skips everything after it. A layout
    // lacking both rcList and tvTitle reports only rcList, because rcList is checked first and
    // tvTitle is never looked up.
    missingId: {
      id = R.id.btnClassify;
      TextView btnClassify = ViewBindings.findChildViewById(rootView, id);
      if (btnClassify == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLast;
      TextView btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.etInputName;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.included;
      // Only the ID is checked at this level, so the view is taken as a plain View; its inner
      // structure is left to the nested bind.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // This nested binding is built before layoutImage and the later views are looked up. Any
      // exception it throws is not caught here and reaches the caller directly, without this
      // method's message.
      LayoutStepviewBinding binding_included = LayoutStepviewBinding.bind(included);

      id = R.id.layoutImage;
      QMUILinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      QMUILinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rcList;
      // The view under R.id.rcList must be a MyRecyclerView or a subclass of it; any other class
      // throws ClassCastException at this assignment.
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rivVideo;
      QMUIRadiusImageView2 rivVideo = ViewBindings.findChildViewById(rootView, id);
      if (rivVideo == null) {
        break missingId;
      }

      id = R.id.rivVideoCover;
      QMUIRadiusImageView2 rivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (rivVideoCover == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClassif;
      TextView tvClassif = ViewBindings.findChildViewById(rootView, id);
      if (tvClassif == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoContent;
      TextView tvVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContent == null) {
        break missingId;
      }

      id = R.id.tvVideoCover;
      TextView tvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCover == null) {
        break missingId;
      }

      // Every child is non-null here. The root must be a LinearLayout for the cast, and the nested
      // binding takes the place of the raw included view.
      return new ActivityAdvInformationBinding((LinearLayout) rootView, btnClassify, btnClose,
          btnLast, btnSubmit, etInputContent, etInputName, binding_included, layoutImage,
          layoutVideo, rcList, rivVideo, rivVideoCover, titleBar, tvClassif, tvImage, tvTitle,
          tvVideoContent, tvVideoCover);
    }
    // Reached only after a break; id holds the first ID, in lookup order, whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
