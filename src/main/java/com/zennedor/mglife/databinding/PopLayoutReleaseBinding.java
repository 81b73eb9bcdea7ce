/*
 * Binds the pop_layout_release layout, a LinearLayout holding three TextViews. inflate builds the
 * tree and hands its root to bind. bind looks up tvImageTxt, tvTxt and tvVideo in that order and
 * throws an exception naming the first one not found; the binding is built only when all three
 * exist.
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

import com.zennedor.mglife.R;

public final class PopLayoutReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvImageTxt;

  @NonNull
  public final TextView tvTxt;

  @NonNull
  public final TextView tvVideo;

  private PopLayoutReleaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvImageTxt,
      @NonNull TextView tvTxt, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.tvImageTxt = tvImageTxt;
    this.tvTxt = tvTxt;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.pop_layout_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutReleaseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides the message: if tvTxt and tvVideo are both absent, the error
      // names tvTxt.
      id = R.id.tvImageTxt;
      TextView tvImageTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTxt == null) {
        break missingId;
      }

      id = R.id.tvTxt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type raises ClassCastException, not the
      // missing-view exception.
      return new PopLayoutReleaseBinding((LinearLayout) rootView, tvImageTxt, tvTxt, tvVideo);
    }
    // Only a break reaches here, and id then holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
