/*
 * Collects the views of a device add-or-edit form under a ConstraintLayout root. It holds a save
 * button, two ClearEditText fields, four LinearLayout rows, two RelativeLayout containers named
 * spinnerDeviceLocation and spinnerDeviceType with two TextView labels, and a title bar. inflate
 * builds the tree and calls bind, which finds the twelve children in a fixed order. A complete set
 * yields the binding; the first missing id ends in a NullPointerException carrying that id's
 * resource name. All fields are final and set only in the private constructor, so one binding
 * keeps referring to the same views.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrotro.core.widget.edittext.ClearEditText;
import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

public final class DeviceAddOrEditActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * The field is typed as ClearEditText from another package. The XML element must be that class
   * or a subclass, or the implicit cast in the lookup throws.
   */
  @NonNull
  public final ClearEditText etDeviceId;

  @NonNull
  public final ClearEditText etDeviceName;

  @NonNull
  public final LinearLayout llDeviceId;

  @NonNull
  public final LinearLayout llDeviceLocation;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final LinearLayout llDeviceType;

  /**
   * Declared as a RelativeLayout, so only RelativeLayout and View methods are available through
   * this field.
   */
  @NonNull
  public final RelativeLayout spinnerDeviceLocation;

  @NonNull
  public final RelativeLayout spinnerDeviceType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDeviceLocation;

  @NonNull
  public final TextView tvDeviceType;

  /**
   * The constructor is private. Its only caller is bind, which passes a non-null view for every
   * parameter.
   */
  private DeviceAddOrEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull ClearEditText etDeviceId,
      @NonNull ClearEditText etDeviceName, @NonNull LinearLayout llDeviceId,
      @NonNull LinearLayout llDeviceLocation, @NonNull LinearLayout llDeviceName,
      @NonNull LinearLayout llDeviceType, @NonNull RelativeLayout spinnerDeviceLocation,
      @NonNull RelativeLayout spinnerDeviceType, @NonNull TitleBar titleBar,
      @NonNull TextView tvDeviceLocation, @NonNull TextView tvDeviceType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDeviceId = etDeviceId;
    this.etDeviceName = etDeviceName;
    this.llDeviceId = llDeviceId;
    this.llDeviceLocation = llDeviceLocation;
    this.llDeviceName = llDeviceName;
    this.llDeviceType = llDeviceType;
    this.spinnerDeviceLocation = spinnerDeviceLocation;
    this.spinnerDeviceType = spinnerDeviceType;
    this.titleBar = titleBar;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAddOrEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAddOrEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. It is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.device_add_or_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAddOrEditActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so leaving the block early leaves id set to the missing view.
    // The twelve lookups run in the order written, so only the earliest absent view is named.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etDeviceId;
      ClearEditText etDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceId == null) {
        break missingId;
      }

      id = R.id.etDeviceName;
      ClearEditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.llDeviceId;
      LinearLayout llDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceId == null) {
        break missingId;
      }

      id = R.id.llDeviceLocation;
      LinearLayout llDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceLocation == null) {
        break missingId;
      }

      id = R.id.llDeviceName;
      LinearLayout llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.llDeviceType;
      LinearLayout llDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceType == null) {
        break missingId;
      }

      id = R.id.spinnerDeviceLocation;
      RelativeLayout spinnerDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDeviceLocation == null) {
        break missingId;
      }

      id = R.id.spinnerDeviceType;
      RelativeLayout spinnerDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDeviceType == null) {
        break missingId;
      }

      // Uses the same R.id.title_bar constant as CloudDownloadActivityBinding. Ids are app-wide,
      // so the search is kept to this layout only because it runs under rootView.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDeviceLocation;
      TextView tvDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new DeviceAddOrEditActivityBinding((ConstraintLayout) rootView, btnSave, etDeviceId,
          etDeviceName, llDeviceId, llDeviceLocation, llDeviceName, llDeviceType,
          spinnerDeviceLocation, spinnerDeviceType, titleBar, tvDeviceLocation, tvDeviceType);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know;
    // otherwise its package:type/name result is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
