/*
 * Holds typed references to the views of the activity_authentic layout so callers reach them as
 * non-null fields instead of repeated lookups. Both inflate overloads end in bind, which looks up
 * all 20 child views by id in a fixed order and only then calls the private constructor. If any id
 * is absent, no binding is built and bind throws with that id's resource name. A binding keeps no
 * state beyond the view references taken when it was bound.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * Every field is final and set once in the constructor, so a binding always points at the tree it
 * was bound to; a newly inflated tree needs a new binding.
 */
public final class ActivityAuthenticBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to RelativeLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReason;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editCardNo;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imgApply;

  @NonNull
  public final ImageView imgGH;

  @NonNull
  public final ImageView imgRX;

  @NonNull
  public final QMUILinearLayout linApply;

  @NonNull
  public final QMUILinearLayout linEditInfo;

  @NonNull
  public final QMUILinearLayout linSuccessInfo;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvApplyStatus;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the
   * argument order must match the call at the end of bind.
   */
  private ActivityAuthenticBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnReason,
      @NonNull QMUIButton btnSubmit, @NonNull EditText editCardNo, @NonNull EditText editName,
      @NonNull ImageView imgApply, @NonNull ImageView imgGH, @NonNull ImageView imgRX,
      @NonNull QMUILinearLayout linApply, @NonNull QMUILinearLayout linEditInfo,
      @NonNull QMUILinearLayout linSuccessInfo, @NonNull MyRecyclerView rcList,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvApplyStatus, @NonNull TextView tvCardNo,
      @NonNull TextView tvCertificate, @NonNull TextView tvName, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.btnReason = btnReason;
    this.btnSubmit = btnSubmit;
    this.editCardNo = editCardNo;
    this.editName = editName;
    this.imgApply = imgApply;
    this.imgGH = imgGH;
    this.imgRX = imgRX;
    this.linApply = linApply;
    this.linEditInfo = linEditInfo;
    this.linSuccessInfo = linSuccessInfo;
    this.rcList = rcList;
    this.titleBar = titleBar;
    this.tvApplyStatus = tvApplyStatus;
    this.tvCardNo = tvCardNo;
    this.tvCertificate = tvCertificate;
    this.tvName = tvName;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  /**
   * Declared with the RelativeLayout return type, so callers get layout-specific methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the returned root is not
   * added to any view group.
   */
  @NonNull
  public static ActivityAuthenticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent supply layout params while the add is left
    // to the next step, so the view returned here is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_authentic, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws a NullPointerException; when it is false the parent only shapes layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as each required id sits below it. Lookups run in
   * field order, and the first one that fails stops the rest.
   */
  @NonNull
  public static ActivityAuthenticBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it holds exactly the id that failed;
      // btnReason is bound as a TextView, so only TextView methods are available on it.
      id = R.id.btnReason;
      TextView btnReason = ViewBindings.findChildViewById(rootView, id);
      if (btnReason == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editCardNo;
      EditText editCardNo = ViewBindings.findChildViewById(rootView, id);
      if (editCardNo == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.imgApply;
      ImageView imgApply = ViewBindings.findChildViewById(rootView, id);
      if (imgApply == null) {
        break missingId;
      }

      id = R.id.imgGH;
      ImageView imgGH = ViewBindings.findChildViewById(rootView, id);
      if (imgGH == null) {
        break missingId;
      }

      id = R.id.imgRX;
      ImageView imgRX = ViewBindings.findChildViewById(rootView, id);
      if (imgRX == null) {
        break missingId;
      }

      id = R.id.linApply;
      QMUILinearLayout linApply = ViewBindings.findChildViewById(rootView, id);
      if (linApply == null) {
        break missingId;
      }

      id = R.id.linEditInfo;
      QMUILinearLayout linEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (linEditInfo == null) {
        break missingId;
      }

      id = R.id.linSuccessInfo;
      QMUILinearLayout linSuccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (linSuccessInfo == null) {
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

      id = R.id.tvApplyStatus;
      TextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tvCertificate;
      TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Reached only when all 20 lookups succeeded, so every constructor argument is non-null.
      return new ActivityAuthenticBinding((RelativeLayout) rootView, btnReason, btnSubmit,
          editCardNo, editName, imgApply, imgGH, imgRX, linApply, linEditInfo, linSuccessInfo,
          rcList, titleBar, tvApplyStatus, tvCardNo, tvCertificate, tvName, tvTitle1, tvTitle2,
          tvTitle3, tvTitle4);
    }
    // getResourceName gives the full name in the form package:id/entry; for example, if only
    // tvTitle4 is absent, the first 19 lookups pass, id holds R.id.tvTitle4 and the message ends
    // with :id/tvTitle4.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
