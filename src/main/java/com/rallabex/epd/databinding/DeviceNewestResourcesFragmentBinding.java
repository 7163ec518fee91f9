/*
 * Binds the device_newest_resources_fragment layout: a LinearLayout root holding a CoverFlowView,
 * previous and next buttons, several layout groups, and text fields for name, index and refresh
 * time. inflate creates the tree and calls bind, which resolves fifteen child IDs in a fixed order
 * and stores them in final public fields for callers to read. A single missing ID aborts binding
 * with a NullPointerException naming that ID, so every constructed binding has all fields set.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.coverflowview.CoverFlowView;

public final class DeviceNewestResourcesFragmentBinding implements ViewBinding {
  /**
   * The inflated root itself. getRoot returns it so callers can attach or display the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoverFlowView coverFlowView;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPrevious;

  @NonNull
  public final ImageView ivCloudDown;

  @NonNull
  public final LinearLayout llCloudDown;

  @NonNull
  public final LinearLayout llCurrentPublishList;

  @NonNull
  public final LinearLayout llImgChangeBtn;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNewPublishRecord;

  /**
   * Declared as a RelativeLayout, while the neighbouring ll fields are LinearLayout. The generic
   * lookup in bind is cast to this type, so the view with this ID must be a RelativeLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPublishItem;

  @NonNull
  public final LinearLayout llPublishList;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefreshTime;

  /**
   * Private, so instances come only from bind, which passes only non-null views. The argument
   * order matches the field order, so adding a view means updating the fields, this constructor
   * and the call in bind together.
   */
  private DeviceNewestResourcesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CoverFlowView coverFlowView, @NonNull ImageButton ibNext,
      @NonNull ImageButton ibPrevious, @NonNull ImageView ivCloudDown,
      @NonNull LinearLayout llCloudDown, @NonNull LinearLayout llCurrentPublishList,
      @NonNull LinearLayout llImgChangeBtn, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNewPublishRecord, @NonNull RelativeLayout llPublishItem,
      @NonNull LinearLayout llPublishList, @NonNull LinearLayout llRefresh,
      @NonNull TextView tvCurrentIndex, @NonNull TextView tvName, @NonNull TextView tvRefreshTime) {
    this.rootView = rootView;
    this.coverFlowView = coverFlowView;
    this.ibNext = ibNext;
    this.ibPrevious = ibPrevious;
    this.ivCloudDown = ivCloudDown;
    this.llCloudDown = llCloudDown;
    this.llCurrentPublishList = llCurrentPublishList;
    this.llImgChangeBtn = llImgChangeBtn;
    this.llName = llName;
    this.llNewPublishRecord = llNewPublishRecord;
    this.llPublishItem = llPublishItem;
    this.llPublishList = llPublishList;
    this.llRefresh = llRefresh;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvName = tvName;
    this.tvRefreshTime = tvRefreshTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNewestResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and its XML layout
    // attributes are not applied. Use the three-argument form when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNewestResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater create the root's layout params for that
    // parent type. attachToParent then adds the view explicitly, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.device_newest_resources_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNewestResourcesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. The labelled break skips the
    // constructor call, so control falls to the throw below with id set to the missing ID. For
    // example, if only tvName were absent, all earlier lookups succeed and the error names tvName.
    missingId: {
      id = R.id.coverFlowView;
      CoverFlowView coverFlowView = ViewBindings.findChildViewById(rootView, id);
      if (coverFlowView == null) {
        break missingId;
      }

      id = R.id.ibNext;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ibPrevious;
      ImageButton ibPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ibPrevious == null) {
        break missingId;
      }

      id = R.id.ivCloudDown;
      ImageView ivCloudDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudDown == null) {
        break missingId;
      }

      id = R.id.llCloudDown;
      LinearLayout llCloudDown = ViewBindings.findChildViewById(rootView, id);
      if (llCloudDown == null) {
        break missingId;
      }

      id = R.id.llCurrentPublishList;
      LinearLayout llCurrentPublishList = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentPublishList == null) {
        break missingId;
      }

      id = R.id.llImgChangeBtn;
      LinearLayout llImgChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (llImgChangeBtn == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llNewPublishRecord;
      LinearLayout llNewPublishRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNewPublishRecord == null) {
        break missingId;
      }

      id = R.id.llPublishItem;
      RelativeLayout llPublishItem = ViewBindings.findChildViewById(rootView, id);
      if (llPublishItem == null) {
        break missingId;
      }

      id = R.id.llPublishList;
      LinearLayout llPublishList = ViewBindings.findChildViewById(rootView, id);
      if (llPublishList == null) {
        break missingId;
      }

      id = R.id.llRefresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.tvCurrentIndex;
      TextView tvCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRefreshTime;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      // This root cast assumes the layout's top element is a LinearLayout, matching the field
      // type.
      return new DeviceNewestResourcesFragmentBinding((LinearLayout) rootView, coverFlowView,
          ibNext, ibPrevious, ivCloudDown, llCloudDown, llCurrentPublishList, llImgChangeBtn, llName,
          llNewPublishRecord, llPublishItem, llPublishList, llRefresh, tvCurrentIndex, tvName,
          tvRefreshTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
