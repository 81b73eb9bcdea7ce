/*
 * Binds the item_layout_seckill_session tree: a LinearLayout root containing a CountdownView, a
 * QMUILinearLayout, a nested LinearLayout and two TextViews. The root itself is also exposed as
 * layoutRoot. inflate builds the tree from the resource and passes it to bind. bind resolves the
 * children by id in order and returns the binding only when all five are present. Otherwise it
 * throws an error that names the first missing id.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemLayoutSeckillSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final QMUILinearLayout layout;

  @NonNull
  public final LinearLayout layoutCountDown;

  /**
   * This is the same object as rootView, taken from the root rather than looked up by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemLayoutSeckillSessionBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDown, @NonNull QMUILinearLayout layout,
      @NonNull LinearLayout layoutCountDown, @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.layout = layout;
    this.layoutCountDown = layoutCountDown;
    this.layoutRoot = layoutRoot;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSeckillSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSeckillSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_seckill_session, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSeckillSessionBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Each lookup stores its id first, so a break reports the one that failed. If countDown and
    // tvTime are both absent, the message names countDown.
    missingId: {
      id = R.id.countDown;
      CountdownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.layout;
      QMUILinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutCountDown;
      LinearLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      // No lookup is done here, so this step cannot take the missing-view path. It runs after the
      // first three children are found, so a root that is not a LinearLayout throws
      // ClassCastException before tvStatus and tvTime are checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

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

      return new ItemLayoutSeckillSessionBinding((LinearLayout) rootView, countDown, layout,
          layoutCountDown, layoutRoot, tvStatus, tvTime);
    }
    // getResourceName turns the failed id into a name such as com.zennedor.mglife:id/tvTime for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
