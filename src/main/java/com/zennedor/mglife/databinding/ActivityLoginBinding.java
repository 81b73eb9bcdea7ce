/*
 * Holds typed references to the LinearLayout root of the activity_login layout and to six views
 * inside it. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each id in order and either constructs the binding with all six views or throws, naming the
 * first id it could not find.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final QMUIButton btnLogin;

  @NonNull
  public final CheckedTextView cbAgreement;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Both EditText parameters are adjacent, so swapping them in the call from bind would still
   * compile but cross the two fields.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCode,
      @NonNull QMUIButton btnLogin, @NonNull CheckedTextView cbAgreement,
      @NonNull EditText etInputCode, @NonNull EditText etInputTel,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etInputCode = etInputCode;
    this.etInputTel = etInputTel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching to the check below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null. If etInputTel were missing, btnCode through etInputCode
    // would already be found, id would hold R.id.etInputTel, and only that id would be reported.
    missingId: {
      id = R.id.btnCode;
      TextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      QMUIButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckedTextView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.etInputCode;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.etInputTel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnCode, btnLogin, cbAgreement,
          etInputCode, etInputTel, titleBar);
    }
    // Resolves the id to its resource name so the message identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
