/*
 * Holds typed references to the views of the activity_adv_release layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind finds the eighteen required child views by ID and passes them, with the
 * root cast to LinearLayout, to the private constructor. Every field is final, so a binding
 * reflects one view tree for its whole lifetime.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.suke.widget.SwitchButton;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind, because the constructor is private; each instance belongs to
 * exactly one inflated or supplied view tree.
 */
public final class ActivityAdvReleaseBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the supplied root to LinearLayout, so
   * a root of another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final QMUIButton btnNext;

  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final LinearLayout layoutRegion;

  @NonNull
  public final QMUIRelativeLayout layoutVip;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbQggg;

  @NonNull
  public final RadioButton rbQxgg;

  @NonNull
  public final RadioButton rbShenjgg;

  @NonNull
  public final RadioButton rbShijgg;

  @NonNull
  public final MyRecyclerView rcListTime;

  @NonNull
  public final SwitchButton switcher;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Receives views that bind has already checked for null and stores them as they are, without any
   * lookup of its own.
   */
  private ActivityAdvReleaseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnClear, @NonNull QMUIButton btnNext, @NonNull TagFlowLayout flowlayout,
      @NonNull LinearLayout layoutRegion, @NonNull QMUIRelativeLayout layoutVip,
      @NonNull RadioGroup rbGroup, @NonNull RadioButton rbQggg, @NonNull RadioButton rbQxgg,
      @NonNull RadioButton rbShenjgg, @NonNull RadioButton rbShijgg,
      @NonNull MyRecyclerView rcListTime, @NonNull SwitchButton switcher,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvLevel, @NonNull TextView tvRegion,
      @NonNull TextView tvTime, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.flowlayout = flowlayout;
    this.layoutRegion = layoutRegion;
    this.layoutVip = layoutVip;
    this.rbGroup = rbGroup;
    this.rbQggg = rbQggg;
    this.rbQxgg = rbQxgg;
    this.rbShenjgg = rbShenjgg;
    this.rbShijgg = rbShijgg;
    this.rcListTime = rcListTime;
    this.switcher = switcher;
    this.titleBar = titleBar;
    this.tvLevel = tvLevel;
    this.tvRegion = tvRegion;
    this.tvTime = tvTime;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params, because inflate is always told not to attach.
   * Attaching happens afterwards through addView when attachToParent is true, so parent must not
   * be null in that case or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAdvReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_adv_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Either returns a binding with every public field set, or throws; a partial binding is never
   * returned.
   */
  @NonNull
  public static ActivityAdvReleaseBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // tried, skipping the return. For example, if btnAdd exists but btnClear does not, id is
    // R.id.btnClear when the throw runs. The lookup order therefore decides which ID is reported
    // when several views are missing.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnNext;
      QMUIButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.layoutRegion;
      LinearLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.layoutVip;
      QMUIRelativeLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.rbGroup;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rbQggg;
      RadioButton rbQggg = ViewBindings.findChildViewById(rootView, id);
      if (rbQggg == null) {
        break missingId;
      }

      id = R.id.rbQxgg;
      RadioButton rbQxgg = ViewBindings.findChildViewById(rootView, id);
      if (rbQxgg == null) {
        break missingId;
      }

      id = R.id.rbShenjgg;
      RadioButton rbShenjgg = ViewBindings.findChildViewById(rootView, id);
      if (rbShenjgg == null) {
        break missingId;
      }

      id = R.id.rbShijgg;
      RadioButton rbShijgg = ViewBindings.findChildViewById(rootView, id);
      if (rbShijgg == null) {
        break missingId;
      }

      id = R.id.rcListTime;
      MyRecyclerView rcListTime = ViewBindings.findChildViewById(rootView, id);
      if (rcListTime == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchButton switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; the arguments follow the
      // constructor's parameter order.
      return new ActivityAdvReleaseBinding((LinearLayout) rootView, btnAdd, btnClear, btnNext,
          flowlayout, layoutRegion, layoutVip, rbGroup, rbQggg, rbQxgg, rbShenjgg, rbShijgg,
          rcListTime, switcher, titleBar, tvLevel, tvRegion, tvTime, tvTotalMoney);
    }
    // Converts the numeric ID into its resource name, in the package:type/entry form that
    // Resources.getResourceName returns, so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
