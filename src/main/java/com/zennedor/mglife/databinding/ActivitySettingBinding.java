/*
 * Gives typed access to the views of the activity_setting layout: either inflate overload inflates
 * that layout and passes its root to bind, which resolves each required child once and hands them
 * all to the private constructor. An instance therefore exists only when all eight children were
 * found, and its references never change afterward. getRoot returns the root as a LinearLayout,
 * the type bind casts it to.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.BaseTitleBar;
import com.zennedor.mglife.R;
import com.suke.widget.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is set once from bind's lookups and is never null, because bind
   * throws before reaching the constructor if any child is absent.
   */
  @NonNull
  public final RelativeLayout btnAbout;

  @NonNull
  public final RelativeLayout btnAgreement;

  @NonNull
  public final RelativeLayout btnDelAccount;

  @NonNull
  public final RelativeLayout btnPrivacy;

  @NonNull
  public final RelativeLayout btnPush;

  @NonNull
  public final TextView cbPush;

  @NonNull
  public final SwitchButton switcher;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnAbout,
      @NonNull RelativeLayout btnAgreement, @NonNull RelativeLayout btnDelAccount,
      @NonNull RelativeLayout btnPrivacy, @NonNull RelativeLayout btnPush,
      @NonNull TextView cbPush, @NonNull SwitchButton switcher, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAgreement = btnAgreement;
    this.btnDelAccount = btnDelAccount;
    this.btnPrivacy = btnPrivacy;
    this.btnPush = btnPush;
    this.cbPush = cbPush;
    this.switcher = switcher;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it derive the root's layout
    // parameters from parent without attaching it; attaching is done separately below, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, while id
    // keeps the resource ID that was being searched for.
    missingId: {
      id = R.id.btnAbout;
      RelativeLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnAgreement;
      RelativeLayout btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btnDelAccount;
      RelativeLayout btnDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDelAccount == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      RelativeLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnPush;
      RelativeLayout btnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.cbPush;
      TextView cbPush = ViewBindings.findChildViewById(rootView, id);
      if (cbPush == null) {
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

      // Reached only when all eight lookups succeed; the cast requires the layout's root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new ActivitySettingBinding((LinearLayout) rootView, btnAbout, btnAgreement,
          btnDelAccount, btnPrivacy, btnPush, cbPush, switcher, titleBar);
    }
    // Example: if btnAbout and btnAgreement are found but btnDelAccount is not, id still equals
    // R.id.btnDelAccount here, so the exception message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
