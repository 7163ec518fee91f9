/*
 * Gives typed access to R.layout.upload_recycle_item. Its ConstraintLayout root holds an image, a
 * progress bar and four text views for name, size, speed and status. inflate creates one such tree
 * and bind resolves the six children by id, so each call yields an independent set of views. A
 * caller can create one binding per row and keep it to update that row's progress and text later.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class UploadRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six child views follow, each checked non-null in bind before the private constructor runs, so
   * none of these fields is ever null.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStatus;

  private UploadRecycleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ProgressBar pbImg, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvSpeed, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.pbImg = pbImg;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a RecyclerView row, pass the RecyclerView as parent and false. The row then gets its
    // layout params but is not added, since RecyclerView adds item views itself. Passing true
    // would add the view here as well.
    View root = inflater.inflate(R.layout.upload_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadRecycleItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The lookups run in the order iv_img, pb_img, tv_name, tv_size, tv_speed, tv_status. Only the
    // first missing one is reported, so if pb_img and tv_speed are both absent the error names
    // pb_img.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pb_img;
      ProgressBar pbImg = ViewBindings.findChildViewById(rootView, id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException
      // even when all six children exist.
      return new UploadRecycleItemBinding((ConstraintLayout) rootView, ivImg, pbImg, tvName, tvSize,
          tvSpeed, tvStatus);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know, and
    // that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
