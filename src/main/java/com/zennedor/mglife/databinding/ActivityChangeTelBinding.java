/*
 * Binds the 8 child views of the activity_change_tel layout, rooted in a RelativeLayout, to final
 * typed fields. The inflate overloads inflate the layout and pass its root to bind, which finds
 * each view by id in order and calls the constructor only when all are present. A missing view
 * makes bind throw with that view's resource name.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * All fields are final and fixed at bind time, so the binding cannot be pointed at another tree.
 */
public final class ActivityChangeTelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnOldCode;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editOldCode;

  @NonNull
  public final EditText editTel;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvOldTel;

  /**
   * Only bind calls this, after each lookup has returned non-null.
   */
  private ActivityChangeTelBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCode,
      @NonNull TextView btnOldCode, @NonNull QMUIButton btnSubmit, @NonNull EditText editCode,
      @NonNull EditText editOldCode, @NonNull EditText editTel, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvOldTel) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnOldCode = btnOldCode;
    this.btnSubmit = btnSubmit;
    this.editCode = editCode;
    this.editOldCode = editOldCode;
    this.editTel = editTel;
    this.titleBar = titleBar;
    this.tvOldTel = tvOldTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned root is the layout root; a non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.activity_change_tel, parent, false);
    // With attachToParent true a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all eight ids are found below rootView and the root is a RelativeLayout.
   */
  @NonNull
  public static ActivityChangeTelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so the error path can name the view that failed.
      id = R.id.btnCode;
      TextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnOldCode;
      TextView btnOldCode = ViewBindings.findChildViewById(rootView, id);
      if (btnOldCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editOldCode;
      EditText editOldCode = ViewBindings.findChildViewById(rootView, id);
      if (editOldCode == null) {
        break missingId;
      }

      id = R.id.editTel;
      EditText editTel = ViewBindings.findChildViewById(rootView, id);
      if (editTel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvOldTel;
      TextView tvOldTel = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to RelativeLayout throws a
      // ClassCastException if the layout root is of another type.
      return new ActivityChangeTelBinding((RelativeLayout) rootView, btnCode, btnOldCode,
          btnSubmit, editCode, editOldCode, editTel, titleBar, tvOldTel);
    }
    // tvOldTel is looked up last, so if only it is absent all seven earlier lookups pass, id holds
    // R.id.tvOldTel and the message ends with :id/tvOldTel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
