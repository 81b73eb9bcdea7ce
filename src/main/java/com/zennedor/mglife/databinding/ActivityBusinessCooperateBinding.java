/*
 * Binds the 14 child views of the activity_business_cooperate layout, rooted in a RelativeLayout,
 * to final typed fields. Callers get an instance from either inflate overload or by passing an
 * already inflated root to bind; every path runs the same ordered lookups in bind. A binding is
 * returned only if all lookups succeed; otherwise bind throws, naming the first id that was not
 * found.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Instances are immutable view holders; nothing is shared between them, and each inflate call
 * yields a new tree and a new binding.
 */
public final class ActivityBusinessCooperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editIndustry;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPerson;

  @NonNull
  public final QMUILinearLayout linEditInfo;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvMyTel;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * Private so that only bind, after checking every view, can build an instance; argument order
   * must match the fields and the final call in bind.
   */
  private ActivityBusinessCooperateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCode, @NonNull QMUIButton btnSubmit, @NonNull EditText editCode,
      @NonNull EditText editContact, @NonNull EditText editIndustry, @NonNull EditText editName,
      @NonNull EditText editPerson, @NonNull QMUILinearLayout linEditInfo,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvMyTel, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnSubmit = btnSubmit;
    this.editCode = editCode;
    this.editContact = editContact;
    this.editIndustry = editIndustry;
    this.editName = editName;
    this.editPerson = editPerson;
    this.linEditInfo = linEditInfo;
    this.titleBar = titleBar;
    this.tvMyTel = tvMyTel;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  /**
   * Returns the root as its concrete RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityBusinessCooperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCooperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root that bind expects,
    // and the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_business_cooperate, parent, false);
    // When true, the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and each missing view stops the search, so only the first absent id
   * is reported even if several are missing.
   */
  @NonNull
  public static ActivityBusinessCooperateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Assigning id before the lookup keeps it pointing at the view under test, which is what the
      // error path reads after a break.
      id = R.id.btnCode;
      TextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editCode;
      // Each lookup result is assigned to the declared type, so a view of another class under this
      // id fails here with a ClassCastException rather than later.
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editContact;
      EditText editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.editIndustry;
      EditText editIndustry = ViewBindings.findChildViewById(rootView, id);
      if (editIndustry == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPerson;
      EditText editPerson = ViewBindings.findChildViewById(rootView, id);
      if (editPerson == null) {
        break missingId;
      }

      id = R.id.linEditInfo;
      QMUILinearLayout linEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (linEditInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMyTel;
      TextView tvMyTel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTel == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeeded; the cast to RelativeLayout fails if the
      // layout root is another type.
      return new ActivityBusinessCooperateBinding((RelativeLayout) rootView, btnCode, btnSubmit,
          editCode, editContact, editIndustry, editName, editPerson, linEditInfo, titleBar, tvMyTel,
          tvTitle1, tvTitle2, tvTitle3, tvTitle4);
    }
    // For example, if only editIndustry is absent, btnCode, btnSubmit, editCode and editContact
    // are found, id holds R.id.editIndustry and the message ends with :id/editIndustry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return contract instead of handing back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
