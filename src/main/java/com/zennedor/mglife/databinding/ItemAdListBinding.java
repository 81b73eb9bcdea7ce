/*
 * Binds one row of R.layout.item_ad_list: action buttons, a checkable text, status and detail text
 * views, a bottom bar and a divider, all as non-null final fields. inflate builds the row and
 * calls bind, which resolves each child by id and throws with the resource name of the first one
 * missing. btnRoot and getRoot return the same LinearLayout object, so a listener or state set
 * through one is seen through the other.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.zennedor.mglife.R;

/**
 * Binding for R.layout.item_ad_list. The root view is also exposed as btnRoot.
 */
public final class ItemAdListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnCancel;

  @NonNull
  public final QMUIButton btnDel;

  @NonNull
  public final QMUIButton btnPay;

  /**
   * Same object as rootView; it has no id lookup of its own, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout btnRoot;

  @NonNull
  public final LinearLayout btnTop;

  @NonNull
  public final CheckedTextView cbTv;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopping;

  /**
   * Declared as a plain View, so any view class under vSplit binds without a cast error.
   */
  @NonNull
  public final View vSplit;

  private ItemAdListBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnCancel,
      @NonNull QMUIButton btnDel, @NonNull QMUIButton btnPay, @NonNull LinearLayout btnRoot,
      @NonNull LinearLayout btnTop, @NonNull CheckedTextView cbTv, @NonNull LinearLayout linBottom,
      @NonNull TextView tvArea, @NonNull TextView tvContent, @NonNull TextView tvLevel,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTopping, @NonNull View vSplit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDel = btnDel;
    this.btnPay = btnPay;
    this.btnRoot = btnRoot;
    this.btnTop = btnTop;
    this.cbTv = cbTv;
    this.linBottom = linBottom;
    this.tvArea = tvArea;
    this.tvContent = tvContent;
    this.tvLevel = tvLevel;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopping = tvTopping;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToParent false, the root keeps its XML layout params but is not
    // added, which a RecyclerView row needs, since the list adds rows itself.
    View root = inflater.inflate(R.layout.item_ad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdListBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, whose id is reported.
    int id;
    // Labeled block: any break jumps past the return to the error lines below.
    missingId: {
      id = R.id.btnCancel;
      QMUIButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDel;
      QMUIButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnPay;
      QMUIButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, because findChildViewById searches only
      // below the root and would never find it.
      LinearLayout btnRoot = (LinearLayout) rootView;

      // id changes only for real lookups, so after btnRoot it still names btnPay until this line,
      // and btnRoot never triggers the failure path.
      id = R.id.btnTop;
      LinearLayout btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.cbTv;
      CheckedTextView cbTv = ViewBindings.findChildViewById(rootView, id);
      if (cbTv == null) {
        break missingId;
      }

      id = R.id.linBottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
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

      id = R.id.tvTopping;
      TextView tvTopping = ViewBindings.findChildViewById(rootView, id);
      if (tvTopping == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // Arguments follow constructor order; the root appears twice, once as rootView and once as
      // btnRoot.
      return new ItemAdListBinding((LinearLayout) rootView, btnCancel, btnDel, btnPay, btnRoot,
          btnTop, cbTv, linBottom, tvArea, tvContent, tvLevel, tvStatus, tvTime, tvTitle, tvTopping,
          vSplit);
    }
    // Resolves the failed id to a readable name; an id absent from the resources would make this
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
