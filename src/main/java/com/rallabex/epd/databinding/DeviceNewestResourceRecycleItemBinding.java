/*
 * Holds the two image views of one device_newest_resource_recycle_item row. inflate builds the row
 * from the layout, optionally adds it to a parent, and passes it to bind, which finds ivConvert
 * and then ivImg by ID. bind returns a binding only when both are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class DeviceNewestResourceRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConvert;

  @NonNull
  public final ImageView ivImg;

  private DeviceNewestResourceRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConvert, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivConvert = ivConvert;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNewestResourceRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNewestResourceRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_newest_resource_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNewestResourceRecycleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID being sought, so the
    // code after the block can name it. For example, if ivConvert exists but ivImg does not, the
    // message names ivImg.
    missingId: {
      id = R.id.ivConvert;
      ImageView ivConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivConvert == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new DeviceNewestResourceRecycleItemBinding((ConstraintLayout) rootView, ivConvert,
          ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
