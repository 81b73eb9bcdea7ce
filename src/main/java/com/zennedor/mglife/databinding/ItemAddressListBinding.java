/*
 * Binds one address row of R.layout.item_address_list: the btnCheck and btnDel text views, the
 * default checkbox and three text fields, plus the root LinearLayout exposed a second time as
 * linRoot. inflate creates the row and passes it to bind, which looks up each child by id and, on
 * the first one missing, throws a NullPointerException carrying its resource name; otherwise every
 * field is non-null and fixed for the life of the binding.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.mglife.R;

/**
 * Binding for R.layout.item_address_list. The root view is also exposed as linRoot.
 */
public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnDel;

  /**
   * The checkbox state lives only in the view; toggling it changes no bound data unless a listener
   * does so.
   */
  @NonNull
  public final CheckBox cbDef;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTel;

  private ItemAddressListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCheck,
      @NonNull TextView btnDel, @NonNull CheckBox cbDef, @NonNull LinearLayout linRoot,
      @NonNull TextView tvAddress, @NonNull TextView tvNickname, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnDel = btnDel;
    this.cbDef = cbDef;
    this.linRoot = linRoot;
    this.tvAddress = tvAddress;
    this.tvNickname = tvNickname;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, whose id is reported.
    int id;
    missingId: {
      id = R.id.btnCheck;
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnDel;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.cbDef;
      CheckBox cbDef = ViewBindings.findChildViewById(rootView, id);
      if (cbDef == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the root's children and cannot return the
      // root, so it is cast directly and cannot fail the missing-id check.
      LinearLayout linRoot = (LinearLayout) rootView;

      // Because linRoot skipped the id assignment, a failure here reports tvAddress, never
      // linRoot.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // rootView and linRoot receive the same object.
      return new ItemAddressListBinding((LinearLayout) rootView, btnCheck, btnDel, cbDef, linRoot,
          tvAddress, tvNickname, tvTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name, for example
    // ending in id/tvTel when tvTel is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
