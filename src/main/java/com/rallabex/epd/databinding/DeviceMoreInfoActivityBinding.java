/*
 * Wraps the views of the device_more_info_activity layout so screen code can reach each one
 * through a final field instead of repeated findViewById calls. Both inflate methods build the
 * view tree from that layout and pass its root to bind. bind searches the tree for every required
 * ID in a fixed order and either calls the private constructor or throws on the first ID it cannot
 * find. A binding that exists therefore holds only non-null references, all taken from one
 * inflated tree. getRoot returns that tree's top ConstraintLayout, which is the view to place on
 * screen.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

/**
 * Holds no state beyond view references, and instances come only from bind, so every field is
 * final and set once in the constructor. Two bindings made from two inflations refer to separate
 * view trees; changing a view through one does not touch the other.
 */
public final class DeviceMoreInfoActivityBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed through getRoot. Its
   * ConstraintLayout type is enforced by the cast in bind, not by any lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public ll fields are LinearLayout containers found by ID below the root. Screen code can
   * change their visibility or children directly, since the binding keeps no copy of their state.
   */
  @NonNull
  public final LinearLayout llHeatFilmInfo;

  @NonNull
  public final LinearLayout llSysAndroidVersion;

  @NonNull
  public final LinearLayout llSysBluetoothAddress;

  @NonNull
  public final LinearLayout llSysFirmwareVersion;

  @NonNull
  public final LinearLayout llSysFullAppVersion;

  @NonNull
  public final LinearLayout llSysFwVersion;

  @NonNull
  public final LinearLayout llSysMcuStatus;

  @NonNull
  public final LinearLayout llSysMcuVersion;

  @NonNull
  public final LinearLayout llSysMqttStatus;

  @NonNull
  public final LinearLayout llSysNetworkStatus;

  @NonNull
  public final LinearLayout llSysNetworkType;

  @NonNull
  public final LinearLayout llSysOtgStatus;

  @NonNull
  public final LinearLayout llSysSerial;

  @NonNull
  public final LinearLayout llSysT1000Status;

  @NonNull
  public final LinearLayout llSysT1000Temperature;

  @NonNull
  public final LinearLayout llSysUpTime;

  @NonNull
  public final LinearLayout llSysUpdateTime;

  @NonNull
  public final LinearLayout llSysWbfVersion;

  @NonNull
  public final LinearLayout llSysWifiLinkSpeed;

  @NonNull
  public final LinearLayout llSysWifiName;

  @NonNull
  public final LinearLayout llSysWifiRssi;

  /**
   * Uses the project's own TitleBar widget, so the view carrying the titleBar ID in the layout
   * must be that class. Otherwise the generic lookup in bind returns a view of the wrong type and
   * a ClassCastException occurs at the assignment.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * The tv fields are TextViews found by ID. Their text is whatever the layout or later screen
   * code sets; the binding never writes to them.
   */
  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvSysAndroidVersion;

  @NonNull
  public final TextView tvSysBluetoothAddress;

  @NonNull
  public final TextView tvSysFirmwareVersion;

  @NonNull
  public final TextView tvSysFullAppVersion;

  @NonNull
  public final TextView tvSysMcuStatus;

  @NonNull
  public final TextView tvSysMcuVersion;

  @NonNull
  public final TextView tvSysMqttStatus;

  @NonNull
  public final TextView tvSysNetworkStatus;

  @NonNull
  public final TextView tvSysNetworkType;

  @NonNull
  public final TextView tvSysOtgStatus;

  @NonNull
  public final TextView tvSysSerial;

  @NonNull
  public final TextView tvSysT1000FirmwareVersion;

  @NonNull
  public final TextView tvSysT1000Status;

  @NonNull
  public final TextView tvSysT1000Temperature;

  @NonNull
  public final TextView tvSysT1000WbfVersion;

  @NonNull
  public final TextView tvSysUpTime;

  @NonNull
  public final TextView tvSysUpdateTime;

  @NonNull
  public final TextView tvSysWifiLinkSpeed;

  @NonNull
  public final TextView tvSysWifiName;

  @NonNull
  public final TextView tvSysWifiRssi;

  @NonNull
  public final TextView tvWbfVersion;

  /**
   * Private so that a binding can only be built by bind after every lookup has succeeded. The
   * parameters follow the same order as the fields, and a new required view has to be added here,
   * to the field list and to bind together.
   */
  private DeviceMoreInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHeatFilmInfo, @NonNull LinearLayout llSysAndroidVersion,
      @NonNull LinearLayout llSysBluetoothAddress, @NonNull LinearLayout llSysFirmwareVersion,
      @NonNull LinearLayout llSysFullAppVersion, @NonNull LinearLayout llSysFwVersion,
      @NonNull LinearLayout llSysMcuStatus, @NonNull LinearLayout llSysMcuVersion,
      @NonNull LinearLayout llSysMqttStatus, @NonNull LinearLayout llSysNetworkStatus,
      @NonNull LinearLayout llSysNetworkType, @NonNull LinearLayout llSysOtgStatus,
      @NonNull LinearLayout llSysSerial, @NonNull LinearLayout llSysT1000Status,
      @NonNull LinearLayout llSysT1000Temperature, @NonNull LinearLayout llSysUpTime,
      @NonNull LinearLayout llSysUpdateTime, @NonNull LinearLayout llSysWbfVersion,
      @NonNull LinearLayout llSysWifiLinkSpeed, @NonNull LinearLayout llSysWifiName,
      @NonNull LinearLayout llSysWifiRssi, @NonNull TitleBar titleBar,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvSysAndroidVersion,
      @NonNull TextView tvSysBluetoothAddress, @NonNull TextView tvSysFirmwareVersion,
      @NonNull TextView tvSysFullAppVersion, @NonNull TextView tvSysMcuStatus,
      @NonNull TextView tvSysMcuVersion, @NonNull TextView tvSysMqttStatus,
      @NonNull TextView tvSysNetworkStatus, @NonNull TextView tvSysNetworkType,
      @NonNull TextView tvSysOtgStatus, @NonNull TextView tvSysSerial,
      @NonNull TextView tvSysT1000FirmwareVersion, @NonNull TextView tvSysT1000Status,
      @NonNull TextView tvSysT1000Temperature, @NonNull TextView tvSysT1000WbfVersion,
      @NonNull TextView tvSysUpTime, @NonNull TextView tvSysUpdateTime,
      @NonNull TextView tvSysWifiLinkSpeed, @NonNull TextView tvSysWifiName,
      @NonNull TextView tvSysWifiRssi, @NonNull TextView tvWbfVersion) {
    // Stores each reference unchanged. No view is created or altered here, so the constructor only
    // records the tree it was given.
    this.rootView = rootView;
    this.llHeatFilmInfo = llHeatFilmInfo;
    this.llSysAndroidVersion = llSysAndroidVersion;
    this.llSysBluetoothAddress = llSysBluetoothAddress;
    this.llSysFirmwareVersion = llSysFirmwareVersion;
    this.llSysFullAppVersion = llSysFullAppVersion;
    this.llSysFwVersion = llSysFwVersion;
    this.llSysMcuStatus = llSysMcuStatus;
    this.llSysMcuVersion = llSysMcuVersion;
    this.llSysMqttStatus = llSysMqttStatus;
    this.llSysNetworkStatus = llSysNetworkStatus;
    this.llSysNetworkType = llSysNetworkType;
    this.llSysOtgStatus = llSysOtgStatus;
    this.llSysSerial = llSysSerial;
    this.llSysT1000Status = llSysT1000Status;
    this.llSysT1000Temperature = llSysT1000Temperature;
    this.llSysUpTime = llSysUpTime;
    this.llSysUpdateTime = llSysUpdateTime;
    this.llSysWbfVersion = llSysWbfVersion;
    this.llSysWifiLinkSpeed = llSysWifiLinkSpeed;
    this.llSysWifiName = llSysWifiName;
    this.llSysWifiRssi = llSysWifiRssi;
    this.titleBar = titleBar;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvSysAndroidVersion = tvSysAndroidVersion;
    this.tvSysBluetoothAddress = tvSysBluetoothAddress;
    this.tvSysFirmwareVersion = tvSysFirmwareVersion;
    this.tvSysFullAppVersion = tvSysFullAppVersion;
    this.tvSysMcuStatus = tvSysMcuStatus;
    this.tvSysMcuVersion = tvSysMcuVersion;
    this.tvSysMqttStatus = tvSysMqttStatus;
    this.tvSysNetworkStatus = tvSysNetworkStatus;
    this.tvSysNetworkType = tvSysNetworkType;
    this.tvSysOtgStatus = tvSysOtgStatus;
    this.tvSysSerial = tvSysSerial;
    this.tvSysT1000FirmwareVersion = tvSysT1000FirmwareVersion;
    this.tvSysT1000Status = tvSysT1000Status;
    this.tvSysT1000Temperature = tvSysT1000Temperature;
    this.tvSysT1000WbfVersion = tvSysT1000WbfVersion;
    this.tvSysUpTime = tvSysUpTime;
    this.tvSysUpdateTime = tvSysUpdateTime;
    this.tvSysWifiLinkSpeed = tvSysWifiLinkSpeed;
    this.tvSysWifiName = tvSysWifiName;
    this.tvSysWifiRssi = tvSysWifiRssi;
    this.tvWbfVersion = tvWbfVersion;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent. Layout parameters declared on the root of the
   * layout file are then not resolved against any container.
   */
  @NonNull
  public static DeviceMoreInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true when parent is given, because the new root is added to it with
   * addView. parent is used even when attachToParent is false, so the root's layout parameters are
   * generated for that container's type.
   */
  @NonNull
  public static DeviceMoreInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root rather than the
    // parent. bind then receives the tree it expects to search.
    View root = inflater.inflate(R.layout.device_more_info_activity, parent, false);
    // Adding the view manually after inflation gives the same placement the inflater would give,
    // while keeping root pointing at the layout's root view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs in the attach case. A missing ID therefore
    // throws after the root has been added to parent, leaving it in the container without a
    // binding.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it comes from this layout or one
   * with the same IDs and types. The root must be a ConstraintLayout or the final cast throws a
   * ClassCastException.
   */
  @NonNull
  public static DeviceMoreInfoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with id still
    // holding the ID that failed. For example, if both ll_sys_serial and tv_sys_serial are absent,
    // the error names ll_sys_serial because it is checked first.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so a view is only
      // found if it sits inside the top ConstraintLayout. The result is cast to the declared local
      // type by generic inference.
      id = R.id.ll_heat_film_info;
      LinearLayout llHeatFilmInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHeatFilmInfo == null) {
        break missingId;
      }

      id = R.id.ll_sys_android_version;
      LinearLayout llSysAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (llSysAndroidVersion == null) {
        break missingId;
      }

      id = R.id.ll_sys_bluetooth_address;
      LinearLayout llSysBluetoothAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSysBluetoothAddress == null) {
        break missingId;
      }

      id = R.id.ll_sys_firmware_version;
      LinearLayout llSysFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (llSysFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.ll_sys_full_app_version;
      LinearLayout llSysFullAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (llSysFullAppVersion == null) {
        break missingId;
      }

      id = R.id.ll_sys_fw_version;
      LinearLayout llSysFwVersion = ViewBindings.findChildViewById(rootView, id);
      if (llSysFwVersion == null) {
        break missingId;
      }

      id = R.id.ll_sys_mcu_status;
      LinearLayout llSysMcuStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSysMcuStatus == null) {
        break missingId;
      }

      id = R.id.ll_sys_mcu_version;
      LinearLayout llSysMcuVersion = ViewBindings.findChildViewById(rootView, id);
      if (llSysMcuVersion == null) {
        break missingId;
      }

      id = R.id.ll_sys_mqtt_status;
      LinearLayout llSysMqttStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSysMqttStatus == null) {
        break missingId;
      }

      id = R.id.ll_sys_network_status;
      LinearLayout llSysNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSysNetworkStatus == null) {
        break missingId;
      }

      id = R.id.ll_sys_network_type;
      LinearLayout llSysNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (llSysNetworkType == null) {
        break missingId;
      }

      id = R.id.ll_sys_otg_status;
      LinearLayout llSysOtgStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSysOtgStatus == null) {
        break missingId;
      }

      id = R.id.ll_sys_serial;
      LinearLayout llSysSerial = ViewBindings.findChildViewById(rootView, id);
      if (llSysSerial == null) {
        break missingId;
      }

      id = R.id.ll_sys_t1000_status;
      LinearLayout llSysT1000Status = ViewBindings.findChildViewById(rootView, id);
      if (llSysT1000Status == null) {
        break missingId;
      }

      id = R.id.ll_sys_t1000_temperature;
      LinearLayout llSysT1000Temperature = ViewBindings.findChildViewById(rootView, id);
      if (llSysT1000Temperature == null) {
        break missingId;
      }

      id = R.id.ll_sys_up_time;
      LinearLayout llSysUpTime = ViewBindings.findChildViewById(rootView, id);
      if (llSysUpTime == null) {
        break missingId;
      }

      id = R.id.ll_sys_update_time;
      LinearLayout llSysUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (llSysUpdateTime == null) {
        break missingId;
      }

      id = R.id.ll_sys_wbf_version;
      LinearLayout llSysWbfVersion = ViewBindings.findChildViewById(rootView, id);
      if (llSysWbfVersion == null) {
        break missingId;
      }

      id = R.id.ll_sys_wifi_link_speed;
      LinearLayout llSysWifiLinkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSysWifiLinkSpeed == null) {
        break missingId;
      }

      id = R.id.ll_sys_wifi_name;
      LinearLayout llSysWifiName = ViewBindings.findChildViewById(rootView, id);
      if (llSysWifiName == null) {
        break missingId;
      }

      id = R.id.ll_sys_wifi_rssi;
      LinearLayout llSysWifiRssi = ViewBindings.findChildViewById(rootView, id);
      if (llSysWifiRssi == null) {
        break missingId;
      }

      // The TitleBar lookup sits between the LinearLayout and TextView lookups, matching the field
      // order. Reordering these blocks changes which ID is reported when several are missing, not
      // whether binding succeeds.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The TextView lookups begin here. Any view subclass of TextView found under this ID is
      // accepted, since the declared type only requires assignability.
      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_sys_android_version;
      TextView tvSysAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSysAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tv_sys_bluetooth_address;
      TextView tvSysBluetoothAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSysBluetoothAddress == null) {
        break missingId;
      }

      id = R.id.tv_sys_firmware_version;
      TextView tvSysFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSysFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_sys_full_app_version;
      TextView tvSysFullAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSysFullAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_sys_mcu_status;
      TextView tvSysMcuStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMcuStatus == null) {
        break missingId;
      }

      id = R.id.tv_sys_mcu_version;
      TextView tvSysMcuVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMcuVersion == null) {
        break missingId;
      }

      id = R.id.tv_sys_mqtt_status;
      TextView tvSysMqttStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMqttStatus == null) {
        break missingId;
      }

      id = R.id.tv_sys_network_status;
      TextView tvSysNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSysNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tv_sys_network_type;
      TextView tvSysNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvSysNetworkType == null) {
        break missingId;
      }

      id = R.id.tv_sys_otg_status;
      TextView tvSysOtgStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSysOtgStatus == null) {
        break missingId;
      }

      id = R.id.tv_sys_serial;
      TextView tvSysSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSysSerial == null) {
        break missingId;
      }

      // The t1000 IDs are looked up like every other one. A layout variant that leaves out the
      // T1000 rows would therefore fail binding here rather than yield null fields.
      id = R.id.tv_sys_t1000_firmware_version;
      TextView tvSysT1000FirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSysT1000FirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_sys_t1000_status;
      TextView tvSysT1000Status = ViewBindings.findChildViewById(rootView, id);
      if (tvSysT1000Status == null) {
        break missingId;
      }

      id = R.id.tv_sys_t1000_temperature;
      TextView tvSysT1000Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSysT1000Temperature == null) {
        break missingId;
      }

      id = R.id.tv_sys_t1000_wbf_version;
      TextView tvSysT1000WbfVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSysT1000WbfVersion == null) {
        break missingId;
      }

      id = R.id.tv_sys_up_time;
      TextView tvSysUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysUpTime == null) {
        break missingId;
      }

      id = R.id.tv_sys_update_time;
      TextView tvSysUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_sys_wifi_link_speed;
      TextView tvSysWifiLinkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSysWifiLinkSpeed == null) {
        break missingId;
      }

      id = R.id.tv_sys_wifi_name;
      TextView tvSysWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvSysWifiName == null) {
        break missingId;
      }

      id = R.id.tv_sys_wifi_rssi;
      TextView tvSysWifiRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvSysWifiRssi == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every search found a view, which
      // is what keeps the @NonNull annotations on the fields accurate.
      id = R.id.tv_wbf_version;
      TextView tvWbfVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvWbfVersion == null) {
        break missingId;
      }

      // The root cast happens only now, after all lookups. A tree with the right children but a
      // different root type fails with ClassCastException, not the missing-view error.
      return new DeviceMoreInfoActivityBinding((ConstraintLayout) rootView, llHeatFilmInfo,
          llSysAndroidVersion, llSysBluetoothAddress, llSysFirmwareVersion, llSysFullAppVersion,
          llSysFwVersion, llSysMcuStatus, llSysMcuVersion, llSysMqttStatus, llSysNetworkStatus,
          llSysNetworkType, llSysOtgStatus, llSysSerial, llSysT1000Status, llSysT1000Temperature,
          llSysUpTime, llSysUpdateTime, llSysWbfVersion, llSysWifiLinkSpeed, llSysWifiName,
          llSysWifiRssi, titleBar, tvFirmwareVersion, tvSysAndroidVersion, tvSysBluetoothAddress,
          tvSysFirmwareVersion, tvSysFullAppVersion, tvSysMcuStatus, tvSysMcuVersion,
          tvSysMqttStatus, tvSysNetworkStatus, tvSysNetworkType, tvSysOtgStatus, tvSysSerial,
          tvSysT1000FirmwareVersion, tvSysT1000Status, tvSysT1000Temperature, tvSysT1000WbfVersion,
          tvSysUpTime, tvSysUpdateTime, tvSysWifiLinkSpeed, tvSysWifiName, tvSysWifiRssi,
          tvWbfVersion);
    }
    // Reached only through a break, so id is the failing resource ID. getResourceName turns it
    // into the package:id/name form, which names the layout entry to look for.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so a caller never receives a
    // partly bound object. The message carries the resolved name, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
