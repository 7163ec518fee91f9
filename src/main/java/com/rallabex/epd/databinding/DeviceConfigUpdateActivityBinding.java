/*
 * Gives typed access to the views of the device_config_update_activity layout: two buttons, a set
 * of check boxes, the linear and relative layouts around them, a scroll view, a title bar and two
 * text views. inflate turns the layout into a view tree and hands it to bind. bind looks up each
 * required child by id and stops at the first one it cannot find, throwing an exception that
 * carries that id's resource name. Otherwise it builds one holder whose references never change,
 * and callers reach each widget through a public final field and the tree's top through getRoot.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

/**
 * Instances come only from bind, because the constructor is private. bind rejects every null
 * lookup first, so each field of an existing binding points at a real view.
 */
public final class DeviceConfigUpdateActivityBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received. It stays private and is exposed only through getRoot, as
   * the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAutoOpenFrontLight;

  @NonNull
  public final CheckBox cbAutoShutdown;

  @NonNull
  public final CheckBox cbBrightnessAdjustment;

  @NonNull
  public final CheckBox cbDemoMode;

  @NonNull
  public final CheckBox cbEnableHeartbeat;

  @NonNull
  public final CheckBox cbHasBattery;

  @NonNull
  public final CheckBox cbHasFrontLight;

  @NonNull
  public final CheckBox cbHasHeatFilm;

  @NonNull
  public final CheckBox cbHasPowerBoard;

  @NonNull
  public final CheckBox cbUpAndDownKeyFlag;

  @NonNull
  public final LinearLayout llAutoOpenFrontLight;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llBatteryType;

  @NonNull
  public final LinearLayout llBrightnessAdjustment;

  @NonNull
  public final LinearLayout llFrontLight;

  @NonNull
  public final LinearLayout llFrontLightSet;

  @NonNull
  public final LinearLayout llHeartbeat;

  /**
   * The layout must declare this id on a RelativeLayout or a subclass. findChildViewById is
   * generic and the assignment in bind casts its result, so a view of another class under this id
   * fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTimeoutAutoShutdown;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBatteryType;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only stores the references and checks nothing itself. That is why it stays private and is
   * reached only after bind has ruled out every null.
   */
  private DeviceConfigUpdateActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnConfirm, @NonNull CheckBox cbAutoOpenFrontLight,
      @NonNull CheckBox cbAutoShutdown, @NonNull CheckBox cbBrightnessAdjustment,
      @NonNull CheckBox cbDemoMode, @NonNull CheckBox cbEnableHeartbeat,
      @NonNull CheckBox cbHasBattery, @NonNull CheckBox cbHasFrontLight,
      @NonNull CheckBox cbHasHeatFilm, @NonNull CheckBox cbHasPowerBoard,
      @NonNull CheckBox cbUpAndDownKeyFlag, @NonNull LinearLayout llAutoOpenFrontLight,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llBatteryType,
      @NonNull LinearLayout llBrightnessAdjustment, @NonNull LinearLayout llFrontLight,
      @NonNull LinearLayout llFrontLightSet, @NonNull LinearLayout llHeartbeat,
      @NonNull RelativeLayout llTimeoutAutoShutdown, @NonNull NestedScrollView nestedScrollView,
      @NonNull TitleBar titleBar, @NonNull TextView tvBatteryType, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.cbAutoOpenFrontLight = cbAutoOpenFrontLight;
    this.cbAutoShutdown = cbAutoShutdown;
    this.cbBrightnessAdjustment = cbBrightnessAdjustment;
    this.cbDemoMode = cbDemoMode;
    this.cbEnableHeartbeat = cbEnableHeartbeat;
    this.cbHasBattery = cbHasBattery;
    this.cbHasFrontLight = cbHasFrontLight;
    this.cbHasHeatFilm = cbHasHeatFilm;
    this.cbHasPowerBoard = cbHasPowerBoard;
    this.cbUpAndDownKeyFlag = cbUpAndDownKeyFlag;
    this.llAutoOpenFrontLight = llAutoOpenFrontLight;
    this.llBattery = llBattery;
    this.llBatteryType = llBatteryType;
    this.llBrightnessAdjustment = llBrightnessAdjustment;
    this.llFrontLight = llFrontLight;
    this.llFrontLightSet = llFrontLightSet;
    this.llHeartbeat = llHeartbeat;
    this.llTimeoutAutoShutdown = llTimeoutAutoShutdown;
    this.nestedScrollView = nestedScrollView;
    this.titleBar = titleBar;
    this.tvBatteryType = tvBatteryType;
    this.tvMsg = tvMsg;
  }

  /**
   * Returns the same LinearLayout on every call: the top of the tree that bind was given, not a
   * copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConfigUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no container: the root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConfigUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent.
    // parent is still passed so the root's layout params are generated for that container. If
    // attachToParent is true, parent must be non-null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.device_config_update_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the binding wraps that
    // root and never the parent.
    return bind(root);
  }

  @NonNull
  public static DeviceConfigUpdateActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The labeled block gives every missing view one exit. Each null check breaks straight to the
    // throw below and skips the constructor.
    missingId: {
      // Lookups run in a fixed order and each one writes id before searching. For example, if
      // btnClear is found but btnConfirm is not, the break leaves id equal to R.id.btnConfirm.
      // Only that view is reported, even when later ones are also absent.
      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbAutoOpenFrontLight;
      CheckBox cbAutoOpenFrontLight = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoOpenFrontLight == null) {
        break missingId;
      }

      id = R.id.cbAutoShutdown;
      CheckBox cbAutoShutdown = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoShutdown == null) {
        break missingId;
      }

      id = R.id.cbBrightnessAdjustment;
      CheckBox cbBrightnessAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (cbBrightnessAdjustment == null) {
        break missingId;
      }

      id = R.id.cbDemoMode;
      CheckBox cbDemoMode = ViewBindings.findChildViewById(rootView, id);
      if (cbDemoMode == null) {
        break missingId;
      }

      id = R.id.cbEnableHeartbeat;
      CheckBox cbEnableHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableHeartbeat == null) {
        break missingId;
      }

      id = R.id.cbHasBattery;
      CheckBox cbHasBattery = ViewBindings.findChildViewById(rootView, id);
      if (cbHasBattery == null) {
        break missingId;
      }

      id = R.id.cbHasFrontLight;
      CheckBox cbHasFrontLight = ViewBindings.findChildViewById(rootView, id);
      if (cbHasFrontLight == null) {
        break missingId;
      }

      id = R.id.cbHasHeatFilm;
      CheckBox cbHasHeatFilm = ViewBindings.findChildViewById(rootView, id);
      if (cbHasHeatFilm == null) {
        break missingId;
      }

      id = R.id.cbHasPowerBoard;
      CheckBox cbHasPowerBoard = ViewBindings.findChildViewById(rootView, id);
      if (cbHasPowerBoard == null) {
        break missingId;
      }

      id = R.id.cbUpAndDownKeyFlag;
      CheckBox cbUpAndDownKeyFlag = ViewBindings.findChildViewById(rootView, id);
      if (cbUpAndDownKeyFlag == null) {
        break missingId;
      }

      // From here the lookups move on to the layout containers. A missing container is reported
      // only if every button and check box before it was found.
      id = R.id.llAutoOpenFrontLight;
      LinearLayout llAutoOpenFrontLight = ViewBindings.findChildViewById(rootView, id);
      if (llAutoOpenFrontLight == null) {
        break missingId;
      }

      id = R.id.llBattery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.llBatteryType;
      LinearLayout llBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryType == null) {
        break missingId;
      }

      id = R.id.llBrightnessAdjustment;
      LinearLayout llBrightnessAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (llBrightnessAdjustment == null) {
        break missingId;
      }

      id = R.id.llFrontLight;
      LinearLayout llFrontLight = ViewBindings.findChildViewById(rootView, id);
      if (llFrontLight == null) {
        break missingId;
      }

      id = R.id.llFrontLightSet;
      LinearLayout llFrontLightSet = ViewBindings.findChildViewById(rootView, id);
      if (llFrontLightSet == null) {
        break missingId;
      }

      id = R.id.llHeartbeat;
      LinearLayout llHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (llHeartbeat == null) {
        break missingId;
      }

      id = R.id.llTimeoutAutoShutdown;
      RelativeLayout llTimeoutAutoShutdown = ViewBindings.findChildViewById(rootView, id);
      if (llTimeoutAutoShutdown == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBatteryType;
      TextView tvBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryType == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means all required children were present under
      // rootView.
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayout. Any other root type fails
      // here with ClassCastException, even after every child was found.
      return new DeviceConfigUpdateActivityBinding((LinearLayout) rootView, btnClear, btnConfirm,
          cbAutoOpenFrontLight, cbAutoShutdown, cbBrightnessAdjustment, cbDemoMode,
          cbEnableHeartbeat, cbHasBattery, cbHasFrontLight, cbHasHeatFilm, cbHasPowerBoard,
          cbUpAndDownKeyFlag, llAutoOpenFrontLight, llBattery, llBatteryType,
          llBrightnessAdjustment, llFrontLight, llFrontLightSet, llHeartbeat,
          llTimeoutAutoShutdown, nestedScrollView, titleBar, tvBatteryType, tvMsg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException at bind time, so a layout lacking a
    // required id never produces a binding with a null field for later code to trip on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
