/*
 * Inflates or wraps the activity_address_add layout and exposes its RelativeLayout root plus a
 * TextView, a QMUIButton, three EditText fields, a SwitchButton and a BaseTitleBar. Both inflate
 * overloads delegate to bind, which resolves the children in a fixed order and builds the object
 * only when every one is present, so all public fields are non-null afterwards. rlRoot is not a
 * separate child but the root itself, so rlRoot and getRoot() return the same view.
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
import com.suke.widget.SwitchButton;

public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnArea;

  @NonNull
  public final QMUIButton btnSave;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editTel;

  /**
   * Same object as rootView, exposed publicly under this name and typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SwitchButton switcher;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Parameters follow the field order, and bind fills them by position. It passes the root twice,
   * once as rootView and once as rlRoot.
   */
  private ActivityAddressAddBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnArea,
      @NonNull QMUIButton btnSave, @NonNull EditText editAddress, @NonNull EditText editName,
      @NonNull EditText editTel, @NonNull RelativeLayout rlRoot, @NonNull SwitchButton switcher,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.btnSave = btnSave;
    this.editAddress = editAddress;
    this.editName = editName;
    this.editTel = editTel;
    this.rlRoot = rlRoot;
    this.switcher = switcher;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only supplies layout params. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by ID.
    int id;
    // If editName is missing, for example, id holds R.id.editName when the break happens, so that
    // name goes to getResourceName. btnArea, btnSave and editAddress were already found but are
    // dropped, and switcher and titleBar are never looked up.
    missingId: {
      id = R.id.btnArea;
      TextView btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.btnSave;
      QMUIButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editAddress;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editTel;
      EditText editTel = ViewBindings.findChildViewById(rootView, id);
      if (editTel == null) {
        break missingId;
      }

      // rlRoot needs no lookup and no null check because it is the root view cast to
      // RelativeLayout. A root of another type throws ClassCastException here, before switcher and
      // titleBar are looked up.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      return new ActivityAddressAddBinding((RelativeLayout) rootView, btnArea, btnSave, editAddress,
          editName, editTel, rlRoot, switcher, titleBar);
    }
    // This line is reached only through a break. The ID is turned into its resource name so the
    // exception text names the missing view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
