/*
 * Holds typed references to the six required views of the activity_adv_report layout under its
 * LinearLayout root. The inflate methods inflate the layout and hand its root to bind, which
 * checks each child in a fixed order and either builds an instance with every field set or throws
 * naming the first missing id.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityAdvReportBinding implements ViewBinding {
  /**
   * Set only from the view bind receives, which must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReason;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final QMUILinearLayout layoutImage;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityAdvReportBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReason,
      @NonNull QMUIButton btnSubmit, @NonNull EditText etInputContent,
      @NonNull QMUILinearLayout layoutImage, @NonNull MyRecyclerView rcList,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnReason = btnReason;
    this.btnSubmit = btnSubmit;
    this.etInputContent = etInputContent;
    this.layoutImage = layoutImage;
    this.rcList = rcList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can still supply layout params;
    // attaching, if asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_adv_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id makes bind throw even after the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAdvReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves id at the failed view; e.g. a tree with
      // btnReason but no btnSubmit reports R.id.btnSubmit.
      id = R.id.btnReason;
      // The lookup searches only views under rootView and yields null when the id is absent.
      TextView btnReason = ViewBindings.findChildViewById(rootView, id);
      if (btnReason == null) {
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

      id = R.id.layoutImage;
      QMUILinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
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

      // Only reached once all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityAdvReportBinding((LinearLayout) rootView, btnReason, btnSubmit,
          etInputContent, layoutImage, rcList, titleBar);
    }
    // getResourceName gives the text form of the id that failed, so the message names the view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
