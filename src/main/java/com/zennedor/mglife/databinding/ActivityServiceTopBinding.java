/*
 * Gives typed access to the views of R.layout.activity_service_top, whose root is a
 * RelativeLayout. The fields cover a logout button, a user row, a rounded head image, two
 * QMUILinearLayout containers, a title bar, six text views and a WebView. Either inflate overload
 * builds the tree and passes its root to bind. bind resolves all thirteen children by ID in a
 * fixed order and returns an instance only when each is present. Otherwise it throws, naming the
 * first one missing.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityServiceTopBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout root, this root is a RelativeLayout, and getRoot narrows its return type
   * to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnLogout;

  /**
   * btnUser is a RelativeLayout container rather than a button class, so a listener on it covers
   * the whole row.
   */
  @NonNull
  public final RelativeLayout btnUser;

  @NonNull
  public final QMUIRadiusImageView2 imgHead;

  @NonNull
  public final QMUILinearLayout linService;

  @NonNull
  public final QMUILinearLayout linTag;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * The WebView is only held here; nothing in this class configures it or loads content into it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameter order must match the argument order of the new call in bind; six TextView parameters
   * sit side by side, so swapping two of them would still compile and bind the wrong views.
   */
  private ActivityServiceTopBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btnLogout, @NonNull RelativeLayout btnUser,
      @NonNull QMUIRadiusImageView2 imgHead, @NonNull QMUILinearLayout linService,
      @NonNull QMUILinearLayout linTag, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvContent, @NonNull TextView tvNickname, @NonNull TextView tvPrice,
      @NonNull TextView tvServerName, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnUser = btnUser;
    this.imgHead = imgHead;
    this.linService = linService;
    this.linTag = linTag;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvServerName = tvServerName;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; parent still
    // provides layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_service_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen lookups from btnLogout through webView; each assigns id before searching, so id
   * always names the lookup in progress when a break occurs.
   */
  @NonNull
  public static ActivityServiceTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnLogout;
      QMUIButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnUser;
      RelativeLayout btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      id = R.id.imgHead;
      // The QMUIRadiusImageView2 type comes from this variable; a view with this ID of another
      // class throws ClassCastException instead of being reported missing.
      QMUIRadiusImageView2 imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.linService;
      QMUILinearLayout linService = ViewBindings.findChildViewById(rootView, id);
      if (linService == null) {
        break missingId;
      }

      id = R.id.linTag;
      QMUILinearLayout linTag = ViewBindings.findChildViewById(rootView, id);
      if (linTag == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The six TextView lookups that follow differ only in ID, so which label each field holds
      // depends entirely on these IDs.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServerName;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is checked last: if only it is missing, the twelve views already found are
      // discarded and the message names webView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, for
      // example if it were changed to a LinearLayout.
      return new ActivityServiceTopBinding((RelativeLayout) rootView, btnLogout, btnUser, imgHead,
          linService, linTag, titleBar, tvContent, tvNickname, tvPrice, tvServerName, tvTime, tvUnit,
          webView);
    }
    // Turns the numeric ID left in id into its full resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
