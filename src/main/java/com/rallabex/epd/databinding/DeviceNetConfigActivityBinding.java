/*
 * Wraps the views of the device_net_config_activity layout for a screen that takes a network name
 * and password. Its inflate and bind methods follow the same path as other bindings: inflate the
 * layout, search for each required ID in field order, then either construct or throw. Unlike the
 * others, one field refers to the root itself and is taken by cast rather than by search.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrotro.core.widget.edittext.ClearEditText;
import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

public final class DeviceNetConfigActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfig;

  /**
   * Both edPwd and tvSSID are ClearEditText from the core widget library. A plain EditText under
   * either ID would make the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final ClearEditText edPwd;

  @NonNull
  public final ImageView imgPwdState;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root. Public code gets
   * the root this way as well as through getRoot.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChangeWifi;

  @NonNull
  public final ClearEditText tvSSID;

  @NonNull
  public final TextView tvTips;

  private DeviceNetConfigActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfig,
      @NonNull ClearEditText edPwd, @NonNull ImageView imgPwdState, @NonNull LinearLayout llParent,
      @NonNull TitleBar titleBar, @NonNull TextView tvChangeWifi, @NonNull ClearEditText tvSSID,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfig = btnConfig;
    this.edPwd = edPwd;
    this.imgPwdState = imgPwdState;
    this.llParent = llParent;
    this.titleBar = titleBar;
    this.tvChangeWifi = tvChangeWifi;
    this.tvSSID = tvSSID;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNetConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNetConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, false keeps the inflater from attaching, and attachToParent
    // handles that separately with addView. Passing true with no parent cannot work, because
    // addView is called on parent.
    View root = inflater.inflate(R.layout.device_net_config_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNetConfigActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btn_config;
      Button btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      ClearEditText edPwd = ViewBindings.findChildViewById(rootView, id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.img_pwd_state;
      ImageView imgPwdState = ViewBindings.findChildViewById(rootView, id);
      if (imgPwdState == null) {
        break missingId;
      }

      // findChildViewById only looks below the root, so the root cannot be found by ID. It is cast
      // directly instead, and a non-LinearLayout root throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_wifi;
      TextView tvChangeWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWifi == null) {
        break missingId;
      }

      // The underscored ID name maps to the tvSSID field. Despite the tv prefix, the view is
      // looked up as a ClearEditText, so the layout entry must be an editable field.
      id = R.id.tv_s_s_i_d;
      ClearEditText tvSSID = ViewBindings.findChildViewById(rootView, id);
      if (tvSSID == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DeviceNetConfigActivityBinding((LinearLayout) rootView, btnConfig, edPwd,
          imgPwdState, llParent, titleBar, tvChangeWifi, tvSSID, tvTips);
    }
    // id is never the root's own ID, because the root is taken by cast and only searched IDs can
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
