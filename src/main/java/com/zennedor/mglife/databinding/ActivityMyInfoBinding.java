/*
 * Binds the views of the activity_my_info layout. inflate turns that layout into a view tree, and
 * bind looks up seven child views by id and pairs them with the root in a new binding. linRoot
 * differs from the rest: it is not searched for but is the root itself, so the binding exposes the
 * same LinearLayout through both linRoot and getRoot. Any missing child stops bind with a
 * NullPointerException naming that view's id.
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
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 btnHead;

  @NonNull
  public final QMUIButton btnLogout;

  @NonNull
  public final LinearLayout btnRealAuth;

  @NonNull
  public final TextView btnTel;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvAuthState;

  /**
   * Private; instances come only from bind, whose lookups ensure every argument is non-null.
   */
  private ActivityMyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 btnHead, @NonNull QMUIButton btnLogout,
      @NonNull LinearLayout btnRealAuth, @NonNull TextView btnTel, @NonNull EditText editName,
      @NonNull LinearLayout linRoot, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvAuthState) {
    this.rootView = rootView;
    this.btnHead = btnHead;
    this.btnLogout = btnLogout;
    this.btnRealAuth = btnRealAuth;
    this.btnTel = btnTel;
    this.editName = editName;
    this.linRoot = linRoot;
    this.titleBar = titleBar;
    this.tvAuthState = tvAuthState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so bind is
    // handed the inflated root and not the container.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with null it throws before any
      // binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnHead;
      QMUIRadiusImageView2 btnHead = ViewBindings.findChildViewById(rootView, id);
      if (btnHead == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      QMUIButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnRealAuth;
      LinearLayout btnRealAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnRealAuth == null) {
        break missingId;
      }

      id = R.id.btnTel;
      TextView btnTel = ViewBindings.findChildViewById(rootView, id);
      if (btnTel == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // The root is reused as linRoot by a cast instead of a search, since findChildViewById looks
      // only beneath rootView. A root of another type fails here with ClassCastException instead
      // of the missing-view error below.
      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAuthState;
      TextView tvAuthState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthState == null) {
        break missingId;
      }

      // linRoot and the first argument are the same object, so the constructor stores it in both
      // rootView and linRoot.
      return new ActivityMyInfoBinding((LinearLayout) rootView, btnHead, btnLogout, btnRealAuth,
          btnTel, editName, linRoot, titleBar, tvAuthState);
    }
    // id still holds the value set just before the failed check. For example, a layout lacking
    // both editName and tvAuthState reports editName, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
