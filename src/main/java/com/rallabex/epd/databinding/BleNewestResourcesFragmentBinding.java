/*
 * Binding for the ble_newest_resources_fragment layout, a LinearLayout root holding a
 * CoverFlowView, two image buttons, five linear layouts and two text views. inflate builds the
 * layout tree, and bind resolves all ten children by id in field order before the constructor
 * stores them. Because every child is looked up up front, the caller gets either every field
 * non-null or a NullPointerException naming the first id the layout lacks. No field then needs a
 * null check later.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.coverflowview.CoverFlowView;

public final class BleNewestResourcesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoverFlowView coverFlowView;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPrevious;

  @NonNull
  public final LinearLayout llCurrentPublishList;

  @NonNull
  public final LinearLayout llImgChangeBtn;

  @NonNull
  public final LinearLayout llNewPublishRecord;

  @NonNull
  public final LinearLayout llPublishList;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView tvRefreshTime;

  private BleNewestResourcesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CoverFlowView coverFlowView, @NonNull ImageButton ibNext,
      @NonNull ImageButton ibPrevious, @NonNull LinearLayout llCurrentPublishList,
      @NonNull LinearLayout llImgChangeBtn, @NonNull LinearLayout llNewPublishRecord,
      @NonNull LinearLayout llPublishList, @NonNull LinearLayout llRefresh,
      @NonNull TextView tvCurrentIndex, @NonNull TextView tvRefreshTime) {
    this.rootView = rootView;
    this.coverFlowView = coverFlowView;
    this.ibNext = ibNext;
    this.ibPrevious = ibPrevious;
    this.llCurrentPublishList = llCurrentPublishList;
    this.llImgChangeBtn = llImgChangeBtn;
    this.llNewPublishRecord = llNewPublishRecord;
    this.llPublishList = llPublishList;
    this.llRefresh = llRefresh;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvRefreshTime = tvRefreshTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleNewestResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root view is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleNewestResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root that bind expects;
    // inflating attached would return parent instead.
    View root = inflater.inflate(R.layout.ble_newest_resources_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleNewestResourcesFragmentBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Every lookup below breaks out of this block as soon as one returns null; id keeps the
    // failing id for the message after the block.
    missingId: {
      id = R.id.coverFlowView;
      // findChildViewById searches the root's descendants, not the root itself; when an id
      // repeats, the first match in child order wins.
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

      id = R.id.llNewPublishRecord;
      LinearLayout llNewPublishRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNewPublishRecord == null) {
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

      id = R.id.tvRefreshTime;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the ten children are passed in
      // field order.
      return new BleNewestResourcesFragmentBinding((LinearLayout) rootView, coverFlowView, ibNext,
          ibPrevious, llCurrentPublishList, llImgChangeBtn, llNewPublishRecord, llPublishList,
          llRefresh, tvCurrentIndex, tvRefreshTime);
    }
    // Reached only after a break; e.g. a layout without the refresh-time text view throws "Missing
    // required view with ID: " followed by a name ending in id/tvRefreshTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
