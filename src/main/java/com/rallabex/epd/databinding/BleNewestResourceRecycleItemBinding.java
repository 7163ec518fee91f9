/*
 * Binding for the ble_newest_resource_recycle_item layout, a ConstraintLayout holding a check box,
 * an image and five text views. bind looks these up in field order and passes them to the
 * constructor. clItem is not looked up: it is the root itself, so clItem and getRoot return the
 * same object. The check box is searched first, so a layout without it is reported before any
 * other missing view.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class BleNewestResourceRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbClearDisplay;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final TextView tvW;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  private BleNewestResourceRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbClearDisplay, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivImg, @NonNull TextView tvH, @NonNull TextView tvIntervalTime,
      @NonNull TextView tvW, @NonNull TextView tvX, @NonNull TextView tvY) {
    this.rootView = rootView;
    this.cbClearDisplay = cbClearDisplay;
    this.clItem = clItem;
    this.ivImg = ivImg;
    this.tvH = tvH;
    this.tvIntervalTime = tvIntervalTime;
    this.tvW = tvW;
    this.tvX = tvX;
    this.tvY = tvY;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleNewestResourceRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleNewestResourceRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached so that bind gets the ConstraintLayout itself; attachToParent
    // only controls the manual addView below.
    View root = inflater.inflate(R.layout.ble_newest_resource_recycle_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleNewestResourceRecycleItemBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // When any lookup returns null the block breaks with id left at that view's id; success
    // returns from inside.
    missingId: {
      id = R.id.cbClearDisplay;
      CheckBox cbClearDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cbClearDisplay == null) {
        break missingId;
      }

      // clItem needs no lookup or null check; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvH;
      TextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tvIntervalTime;
      TextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tvW;
      TextView tvW = ViewBindings.findChildViewById(rootView, id);
      if (tvW == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tvY;
      TextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same object already held in
      // clItem.
      return new BleNewestResourceRecycleItemBinding((ConstraintLayout) rootView, cbClearDisplay,
          clItem, ivImg, tvH, tvIntervalTime, tvW, tvX, tvY);
    }
    // Reached only after a break; the resource name is used so the message names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
