/*
 * Binds the eight views of the resource_list_recycle_item layout to typed final fields of one
 * object. A caller either inflates the layout through inflate, optionally attaching it to a
 * parent, or passes an existing root to bind. Both paths end in bind, which checks every id and
 * builds the object only if all are present. An absent id ends binding with a NullPointerException
 * naming that id, so the object never holds a null view.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class ResourceListRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from R.id.fl_iv. Each field is assigned once, in the constructor, and never changes
   * afterward.
   */
  @NonNull
  public final FrameLayout flIv;

  @NonNull
  public final ImageView ivImg;

  /**
   * Looked up by R.id.tvMessageDot, a camel-case id alongside snake-case ones such as
   * R.id.tv_name.
   */
  @NonNull
  public final TextView tvMessageDot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvTime;

  /**
   * Six of the eight view parameters are TextView, so the call in bind must keep this order. A
   * swap compiles and silently wires the wrong view.
   */
  private ResourceListRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flIv, @NonNull ImageView ivImg, @NonNull TextView tvMessageDot,
      @NonNull TextView tvName, @NonNull TextView tvRatio, @NonNull TextView tvSize,
      @NonNull TextView tvSuffix, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flIv = flIv;
    this.ivImg = ivImg;
    this.tvMessageDot = tvMessageDot;
    this.tvName = tvName;
    this.tvRatio = tvRatio;
    this.tvSize = tvSize;
    this.tvSuffix = tvSuffix;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceListRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceListRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not the parent. Attaching, if
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_list_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceListRecycleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On each miss, the break skips the return with id still set to the lookup that failed. For
    // example, with fl_iv and iv_img found but tvMessageDot absent, id is R.id.tvMessageDot.
    missingId: {
      id = R.id.fl_iv;
      FrameLayout flIv = ViewBindings.findChildViewById(rootView, id);
      if (flIv == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvMessageDot;
      TextView tvMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ResourceListRecycleItemBinding((ConstraintLayout) rootView, flIv, ivImg,
          tvMessageDot, tvName, tvRatio, tvSize, tvSuffix, tvTime);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
