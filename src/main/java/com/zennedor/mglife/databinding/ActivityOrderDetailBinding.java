/*
 * Binds the activity_order_detail layout, whose root is a RelativeLayout rather than a
 * LinearLayout. inflate builds the tree from that layout and passes the root to bind. bind looks
 * up twenty-one required descendants by id in a fixed order and constructs the binding only when
 * every one is found; the first absent id ends the method with a NullPointerException naming it.
 * The resulting fields cover buttons, two MyRecyclerView lists, text views and a plain View, all
 * kept as final references to views in that one tree.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts to it. A layout topped by
   * a different view type fails that cast with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnApple;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final QMUIButton btnReceiver;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final QMUILinearLayout linBottom;

  /**
   * Found by id below the root, so it is a different view from rootView even though both share the
   * RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout rlLogistics;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final MyRecyclerView rvLogistics;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvItemTotalPrice;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPostage;

  @NonNull
  public final TextView tvTel;

  /**
   * Declared as a plain View, so a view of any type with the vLogistics id satisfies the lookup,
   * and no cast to a narrower type is made.
   */
  @NonNull
  public final View vLogistics;

  /**
   * Private; only bind calls it, after all twenty-one lookups have returned non-null views.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btnApple, @NonNull TextView btnCopy, @NonNull TextView btnMore,
      @NonNull QMUIButton btnReceiver, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull LinearLayout lin1, @NonNull QMUILinearLayout linBottom,
      @NonNull RelativeLayout rlLogistics, @NonNull MyRecyclerView rvList,
      @NonNull MyRecyclerView rvLogistics, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvAddress, @NonNull TextView tvCreateTime,
      @NonNull TextView tvItemTotalPrice, @NonNull TextView tvNickname,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPayPrice, @NonNull TextView tvPostage,
      @NonNull TextView tvTel, @NonNull View vLogistics) {
    this.rootView = rootView;
    this.btnApple = btnApple;
    this.btnCopy = btnCopy;
    this.btnMore = btnMore;
    this.btnReceiver = btnReceiver;
    this.img1 = img1;
    this.img2 = img2;
    this.lin1 = lin1;
    this.linBottom = linBottom;
    this.rlLogistics = rlLogistics;
    this.rvList = rvList;
    this.rvLogistics = rvLogistics;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvItemTotalPrice = tvItemTotalPrice;
    this.tvNickname = tvNickname;
    this.tvOrderNo = tvOrderNo;
    this.tvPayPrice = tvPayPrice;
    this.tvPostage = tvPostage;
    this.tvTel = tvTel;
    this.vLogistics = vLogistics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a non-null parent here only shapes the root's layout params.
    // Attaching is done next, so bind receives the RelativeLayout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this throws
      // NullPointerException and no binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnApple;
      // Each lookup searches only descendants of rootView. The result is cast to the declared type
      // on assignment, so a view found under this id but of another class fails with
      // ClassCastException rather than the missing-view error.
      QMUIButton btnApple = ViewBindings.findChildViewById(rootView, id);
      if (btnApple == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnReceiver;
      QMUIButton btnReceiver = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiver == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.linBottom;
      QMUILinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.rlLogistics;
      RelativeLayout rlLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rlLogistics == null) {
        break missingId;
      }

      // rvList and rvLogistics share a type, so their lookups differ only by id. A layout that
      // swapped the two ids would still bind, with each field pointing at the other list.
      id = R.id.rvList;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvLogistics;
      MyRecyclerView rvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvLogistics == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvItemTotalPrice;
      TextView tvItemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPostage;
      TextView tvPostage = ViewBindings.findChildViewById(rootView, id);
      if (tvPostage == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.vLogistics;
      View vLogistics = ViewBindings.findChildViewById(rootView, id);
      if (vLogistics == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Many share a type
      // (there are ten TextView parameters, for instance), so a transposed pair would compile and
      // bind the wrong views without any error.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, btnApple, btnCopy, btnMore,
          btnReceiver, img1, img2, lin1, linBottom, rlLogistics, rvList, rvLogistics, titleBar,
          tvAddress, tvCreateTime, tvItemTotalPrice, tvNickname, tvOrderNo, tvPayPrice, tvPostage,
          tvTel, vLogistics);
    }
    // Lookups run in declaration order, so when several views are missing only the first is named.
    // For example, if img2 and tvTel were both absent, id would hold R.id.img2 when the break
    // fires. getResourceName maps that integer to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
