/*
 * Binds the device_control_activity layout to typed fields: a confirm button, a set of check
 * boxes, the linear layouts holding them, a scroll view, a text view and a title bar. inflate
 * produces the view tree and forwards it to bind. bind resolves each id in turn and leaves at the
 * first absent view to throw an exception naming it. When every view is present, bind passes them
 * all to the private constructor. The resulting object holds nothing but those view references,
 * and getRoot hands back the tree's top LinearLayout.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

/**
 * Created only through bind, since the constructor is private. Every public field is therefore a
 * non-null view found under the root, and none of them can be reassigned afterwards.
 */
public final class DeviceControlActivityBinding implements ViewBinding {
  /**
   * The view bind was given, kept private and returned by getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAllowReboot;

  @NonNull
  public final CheckBox cbAppCache;

  @NonNull
  public final CheckBox cbAppUpgrade;

  @NonNull
  public final CheckBox cbCloudCache;

  @NonNull
  public final CheckBox cbCompress;

  @NonNull
  public final CheckBox cbFrontLightPower;

  @NonNull
  public final CheckBox cbOtgSwitch;

  @NonNull
  public final CheckBox cbReboot;

  @NonNull
  public final CheckBox cbShutdown;

  @NonNull
  public final CheckBox cbT1000Power;

  @NonNull
  public final CheckBox cbUpDown;

  @NonNull
  public final CheckBox cbUsbCache;

  @NonNull
  public final CheckBox cbWifiDirectCache;

  @NonNull
  public final LinearLayout llCloudCache;

  @NonNull
  public final LinearLayout llCompress;

  @NonNull
  public final LinearLayout llDeviceCache;

  @NonNull
  public final LinearLayout llDeviceUpgrade;

  @NonNull
  public final LinearLayout llFrontLightPower;

  @NonNull
  public final LinearLayout llKeyUpDown;

  @NonNull
  public final LinearLayout llOtgSwitch;

  @NonNull
  public final LinearLayout llReboot;

  @NonNull
  public final LinearLayout llShutdown;

  @NonNull
  public final LinearLayout llT1000Power;

  @NonNull
  public final LinearLayout llUsbCache;

  @NonNull
  public final LinearLayout llWifiDirectCache;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Plain assignment of each reference with no checks. bind performs all validation before calling
   * it, which is why it is not exposed.
   */
  private DeviceControlActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox cbAllowReboot, @NonNull CheckBox cbAppCache, @NonNull CheckBox cbAppUpgrade,
      @NonNull CheckBox cbCloudCache, @NonNull CheckBox cbCompress,
      @NonNull CheckBox cbFrontLightPower, @NonNull CheckBox cbOtgSwitch,
      @NonNull CheckBox cbReboot, @NonNull CheckBox cbShutdown, @NonNull CheckBox cbT1000Power,
      @NonNull CheckBox cbUpDown, @NonNull CheckBox cbUsbCache, @NonNull CheckBox cbWifiDirectCache,
      @NonNull LinearLayout llCloudCache, @NonNull LinearLayout llCompress,
      @NonNull LinearLayout llDeviceCache, @NonNull LinearLayout llDeviceUpgrade,
      @NonNull LinearLayout llFrontLightPower, @NonNull LinearLayout llKeyUpDown,
      @NonNull LinearLayout llOtgSwitch, @NonNull LinearLayout llReboot,
      @NonNull LinearLayout llShutdown, @NonNull LinearLayout llT1000Power,
      @NonNull LinearLayout llUsbCache, @NonNull LinearLayout llWifiDirectCache,
      @NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAllowReboot = cbAllowReboot;
    this.cbAppCache = cbAppCache;
    this.cbAppUpgrade = cbAppUpgrade;
    this.cbCloudCache = cbCloudCache;
    this.cbCompress = cbCompress;
    this.cbFrontLightPower = cbFrontLightPower;
    this.cbOtgSwitch = cbOtgSwitch;
    this.cbReboot = cbReboot;
    this.cbShutdown = cbShutdown;
    this.cbT1000Power = cbT1000Power;
    this.cbUpDown = cbUpDown;
    this.cbUsbCache = cbUsbCache;
    this.cbWifiDirectCache = cbWifiDirectCache;
    this.llCloudCache = llCloudCache;
    this.llCompress = llCompress;
    this.llDeviceCache = llDeviceCache;
    this.llDeviceUpgrade = llDeviceUpgrade;
    this.llFrontLightPower = llFrontLightPower;
    this.llKeyUpDown = llKeyUpDown;
    this.llOtgSwitch = llOtgSwitch;
    this.llReboot = llReboot;
    this.llShutdown = llShutdown;
    this.llT1000Power = llT1000Power;
    this.llUsbCache = llUsbCache;
    this.llWifiDirectCache = llWifiDirectCache;
    this.scrollView = scrollView;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  /**
   * Always returns the LinearLayout that bind was given; no lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceControlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root receives no layout params from one and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and makes it return the layout's
    // root instead of parent. parent still shapes the root's layout params when it is non-null.
    View root = inflater.inflate(R.layout.device_control_activity, parent, false);
    // Attaching is done by hand after inflation. Calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root rather than parent, so the binding's getRoot never
    // returns the container it was added to.
    return bind(root);
  }

  @NonNull
  public static DeviceControlActivityBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so its last value, the id that failed, is still available
    // for the error message after a break.
    int id;
    // Any null lookup breaks out of this block. Control then falls to the throw at the end instead
    // of the return inside.
    missingId: {
      // Lookups run top to bottom, and id is set before each search. For example, if btnConfirm is
      // found but cbAllowReboot is not, id is left at R.id.cbAllowReboot. The message names only
      // that first gap, whatever else is missing later.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbAllowReboot;
      CheckBox cbAllowReboot = ViewBindings.findChildViewById(rootView, id);
      if (cbAllowReboot == null) {
        break missingId;
      }

      id = R.id.cbAppCache;
      CheckBox cbAppCache = ViewBindings.findChildViewById(rootView, id);
      if (cbAppCache == null) {
        break missingId;
      }

      id = R.id.cbAppUpgrade;
      CheckBox cbAppUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (cbAppUpgrade == null) {
        break missingId;
      }

      id = R.id.cbCloudCache;
      CheckBox cbCloudCache = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudCache == null) {
        break missingId;
      }

      id = R.id.cbCompress;
      CheckBox cbCompress = ViewBindings.findChildViewById(rootView, id);
      if (cbCompress == null) {
        break missingId;
      }

      id = R.id.cbFrontLightPower;
      CheckBox cbFrontLightPower = ViewBindings.findChildViewById(rootView, id);
      if (cbFrontLightPower == null) {
        break missingId;
      }

      id = R.id.cbOtgSwitch;
      CheckBox cbOtgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbOtgSwitch == null) {
        break missingId;
      }

      id = R.id.cbReboot;
      CheckBox cbReboot = ViewBindings.findChildViewById(rootView, id);
      if (cbReboot == null) {
        break missingId;
      }

      id = R.id.cbShutdown;
      CheckBox cbShutdown = ViewBindings.findChildViewById(rootView, id);
      if (cbShutdown == null) {
        break missingId;
      }

      id = R.id.cbT1000Power;
      CheckBox cbT1000Power = ViewBindings.findChildViewById(rootView, id);
      if (cbT1000Power == null) {
        break missingId;
      }

      id = R.id.cbUpDown;
      CheckBox cbUpDown = ViewBindings.findChildViewById(rootView, id);
      if (cbUpDown == null) {
        break missingId;
      }

      id = R.id.cbUsbCache;
      CheckBox cbUsbCache = ViewBindings.findChildViewById(rootView, id);
      if (cbUsbCache == null) {
        break missingId;
      }

      id = R.id.cbWifiDirectCache;
      CheckBox cbWifiDirectCache = ViewBindings.findChildViewById(rootView, id);
      if (cbWifiDirectCache == null) {
        break missingId;
      }

      // The container lookups begin here. One of these is reported only when every check box above
      // was found.
      id = R.id.llCloudCache;
      LinearLayout llCloudCache = ViewBindings.findChildViewById(rootView, id);
      if (llCloudCache == null) {
        break missingId;
      }

      id = R.id.llCompress;
      LinearLayout llCompress = ViewBindings.findChildViewById(rootView, id);
      if (llCompress == null) {
        break missingId;
      }

      id = R.id.llDeviceCache;
      LinearLayout llDeviceCache = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceCache == null) {
        break missingId;
      }

      id = R.id.llDeviceUpgrade;
      LinearLayout llDeviceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceUpgrade == null) {
        break missingId;
      }

      id = R.id.llFrontLightPower;
      LinearLayout llFrontLightPower = ViewBindings.findChildViewById(rootView, id);
      if (llFrontLightPower == null) {
        break missingId;
      }

      id = R.id.llKeyUpDown;
      LinearLayout llKeyUpDown = ViewBindings.findChildViewById(rootView, id);
      if (llKeyUpDown == null) {
        break missingId;
      }

      id = R.id.llOtgSwitch;
      LinearLayout llOtgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llOtgSwitch == null) {
        break missingId;
      }

      id = R.id.llReboot;
      LinearLayout llReboot = ViewBindings.findChildViewById(rootView, id);
      if (llReboot == null) {
        break missingId;
      }

      id = R.id.llShutdown;
      LinearLayout llShutdown = ViewBindings.findChildViewById(rootView, id);
      if (llShutdown == null) {
        break missingId;
      }

      id = R.id.llT1000Power;
      LinearLayout llT1000Power = ViewBindings.findChildViewById(rootView, id);
      if (llT1000Power == null) {
        break missingId;
      }

      id = R.id.llUsbCache;
      LinearLayout llUsbCache = ViewBindings.findChildViewById(rootView, id);
      if (llUsbCache == null) {
        break missingId;
      }

      id = R.id.llWifiDirectCache;
      LinearLayout llWifiDirectCache = ViewBindings.findChildViewById(rootView, id);
      if (llWifiDirectCache == null) {
        break missingId;
      }

      // The declared type is android.widget.ScrollView. A view of another class under this id
      // fails with ClassCastException at this assignment rather than at the null check.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when every other required view was present.
      // The view under this id must be a TitleBar or a subclass for the assignment's cast to
      // succeed.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast then requires rootView itself to be a
      // LinearLayout, and another root type throws ClassCastException here.
      return new DeviceControlActivityBinding((LinearLayout) rootView, btnConfirm, cbAllowReboot,
          cbAppCache, cbAppUpgrade, cbCloudCache, cbCompress, cbFrontLightPower, cbOtgSwitch,
          cbReboot, cbShutdown, cbT1000Power, cbUpDown, cbUsbCache, cbWifiDirectCache,
          llCloudCache, llCompress, llDeviceCache, llDeviceUpgrade, llFrontLightPower, llKeyUpDown,
          llOtgSwitch, llReboot, llShutdown, llT1000Power, llUsbCache, llWifiDirectCache, scrollView,
          textView, titleBar);
    }
    // Converts the failing numeric id into its full resource name so the message is readable.
    // getResourceName throws Resources.NotFoundException if the id is not among those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as NullPointerException at bind time, so callers never receive a
    // binding with a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
