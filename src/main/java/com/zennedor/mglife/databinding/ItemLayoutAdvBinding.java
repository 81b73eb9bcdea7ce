/*
 * Wraps the item_layout_adv layout, a LinearLayout root with a cover image, a video container, a
 * recycler list, a rounded head image and four text views, in one object with a final field per
 * view. The inflate overloads inflate the layout detached and call bind, which can also wrap an
 * existing root. bind looks up each required child in a fixed order and throws on the first
 * missing one, so a returned instance holds no null view. Its layout field is the root itself
 * rather than a looked-up child.
 */
package com.zennedor.mglife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.view.MyRecyclerView;
import com.zennedor.mglife.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemLayoutAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View ivTop;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final QMUIRadiusImageView2 rivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, once every view has been found.
   */
  private ItemLayoutAdvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull View ivTop, @NonNull LinearLayout layout, @NonNull FrameLayout layoutVideo,
      @NonNull MyRecyclerView rcList, @NonNull QMUIRadiusImageView2 rivHead,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvPublisher,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivTop = ivTop;
    this.layout = layout;
    this.layoutVideo = layoutVideo;
    this.rcList = rcList;
    this.rivHead = rivHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPublisher = tvPublisher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root is returned. When attachToParent is true it is
    // added to parent here, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_layout_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAdvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup and kept on a break, so the message names the first
    // missing view. For example, it names rcList when ivCover, ivTop and layoutVideo exist but
    // rcList does not, and the later views are not checked.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivTop;
      View ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The root cast to LinearLayout, with no id check, so layout and getRoot() return the same
      // view. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.layoutVideo;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rivHead;
      QMUIRadiusImageView2 rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPublisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLayoutAdvBinding((LinearLayout) rootView, ivCover, ivTop, layout, layoutVideo,
          rcList, rivHead, tvContent, tvName, tvPublisher, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
