/*
 * Turns an inflated device_detail_activity layout into one object that holds a typed, non-null
 * reference to each view the screen's code reaches by id. Both inflate overloads lead into bind.
 * bind looks up every id under the root, stops at the first one that is absent and throws an
 * exception naming it. Only when all lookups succeed does bind call the private constructor. The
 * instance never changes after that: its public final fields and the root returned by getRoot are
 * fixed at construction, so callers read views from it instead of calling findViewById themselves.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.rallabex.epd.R;
import com.rallabex.epd.widget.AutoHeightViewPager;
import com.rallabex.epd.widget.ProgressView;
import com.rallabex.epd.widget.TitleBar;

public final class DeviceDetailActivityBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field from here on is assigned once in the constructor. Because bind rejects
   * any null lookup, none of them is ever null in a constructed binding.
   */
  @NonNull
  public final ProgressView batteryProgressView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CheckBox cbFrontLightStatus;

  @NonNull
  public final SegmentTabLayout ctlTab;

  @NonNull
  public final ImageView ivBatteryStatus;

  @NonNull
  public final ImageView ivDevicePlaceholder;

  @NonNull
  public final ImageView ivFrontLightStatus;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llDeviceId;

  @NonNull
  public final LinearLayout llDeviceImg;

  @NonNull
  public final LinearLayout llDeviceLocation;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final LinearLayout llDeviceType;

  @NonNull
  public final LinearLayout llDeviceVersion;

  @NonNull
  public final LinearLayout llFrontLight;

  @NonNull
  public final LinearLayout llMoreDeviceInfo;

  @NonNull
  public final LinearLayout llRatio;

  @NonNull
  public final LinearLayout llResourcesPlayMode;

  @NonNull
  public final LinearLayout llScreenNum;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceLocation;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvResourcesPlayMode;

  @NonNull
  public final TextView tvScreenNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final AutoHeightViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance. It receives views that were already found
   * and checked, and only stores them, doing no lookup of its own.
   */
  private DeviceDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressView batteryProgressView, @NonNull Button btnAdd,
      @NonNull CheckBox cbFrontLightStatus, @NonNull SegmentTabLayout ctlTab,
      @NonNull ImageView ivBatteryStatus, @NonNull ImageView ivDevicePlaceholder,
      @NonNull ImageView ivFrontLightStatus, @NonNull LinearLayout llBattery,
      @NonNull LinearLayout llDeviceId, @NonNull LinearLayout llDeviceImg,
      @NonNull LinearLayout llDeviceLocation, @NonNull LinearLayout llDeviceName,
      @NonNull LinearLayout llDeviceType, @NonNull LinearLayout llDeviceVersion,
      @NonNull LinearLayout llFrontLight, @NonNull LinearLayout llMoreDeviceInfo,
      @NonNull LinearLayout llRatio, @NonNull LinearLayout llResourcesPlayMode,
      @NonNull LinearLayout llScreenNum, @NonNull LinearLayout llStatus,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlStatus,
      @NonNull TitleBar titleBar, @NonNull TextView tvBatteryLevel, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceLocation, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceType, @NonNull TextView tvDeviceVersion, @NonNull TextView tvRatio,
      @NonNull TextView tvResourcesPlayMode, @NonNull TextView tvScreenNum,
      @NonNull TextView tvStatus, @NonNull TextView tvUpdateTime,
      @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.batteryProgressView = batteryProgressView;
    this.btnAdd = btnAdd;
    this.cbFrontLightStatus = cbFrontLightStatus;
    this.ctlTab = ctlTab;
    this.ivBatteryStatus = ivBatteryStatus;
    this.ivDevicePlaceholder = ivDevicePlaceholder;
    this.ivFrontLightStatus = ivFrontLightStatus;
    this.llBattery = llBattery;
    this.llDeviceId = llDeviceId;
    this.llDeviceImg = llDeviceImg;
    this.llDeviceLocation = llDeviceLocation;
    this.llDeviceName = llDeviceName;
    this.llDeviceType = llDeviceType;
    this.llDeviceVersion = llDeviceVersion;
    this.llFrontLight = llFrontLight;
    this.llMoreDeviceInfo = llMoreDeviceInfo;
    this.llRatio = llRatio;
    this.llResourcesPlayMode = llResourcesPlayMode;
    this.llScreenNum = llScreenNum;
    this.llStatus = llStatus;
    this.nestedScrollView = nestedScrollView;
    this.rlStatus = rlStatus;
    this.titleBar = titleBar;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvRatio = tvRatio;
    this.tvResourcesPlayMode = tvResourcesPlayMode;
    this.tvScreenNum = tvScreenNum;
    this.tvStatus = tvStatus;
    this.tvUpdateTime = tvUpdateTime;
    this.viewPager = viewPager;
  }

  /**
   * Returns exactly the view bind received. Every field of this binding was found by searching
   * inside it, so this is the view a caller attaches or sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The root is inflated without any parent's layout params and is left
   * detached, for the caller to attach, for example through setContentView.
   */
  @NonNull
  public static DeviceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static DeviceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent, which it would return when attaching. A non-null parent still supplies the
    // layout params for that root.
    View root = inflater.inflate(R.layout.device_detail_activity, parent, false);
    // Attaching is done by hand after inflating, so the root is still added when requested while
    // bind below still receives the layout root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when attachToParent was true, getRoot on the result is the
    // view now sitting inside parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated some other way. rootView must be this layout's ConstraintLayout
   * root, otherwise the cast in the return throws ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static DeviceDetailActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, which the error message below needs.
    int id;
    // Every lookup inside follows one pattern: record id, search under rootView, and on null break
    // out of missingId. The break skips construction and lands on the throw. Only the first
    // missing id in this order is ever reported.
    missingId: {
      id = R.id.batteryProgressView;
      // findChildViewById returns an unchecked generic result, so a view with this id but of
      // another class fails here with ClassCastException when assigned, not with the missing-view
      // error.
      ProgressView batteryProgressView = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgressView == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Example: if batteryProgressView and btnAdd are found but cbFrontLightStatus is not, id
      // equals R.id.cbFrontLightStatus when the break runs. None of the later ids are searched,
      // and the exception names cbFrontLightStatus.
      id = R.id.cbFrontLightStatus;
      CheckBox cbFrontLightStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbFrontLightStatus == null) {
        break missingId;
      }

      id = R.id.ctlTab;
      SegmentTabLayout ctlTab = ViewBindings.findChildViewById(rootView, id);
      if (ctlTab == null) {
        break missingId;
      }

      id = R.id.ivBatteryStatus;
      ImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus == null) {
        break missingId;
      }

      id = R.id.ivDevicePlaceholder;
      ImageView ivDevicePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePlaceholder == null) {
        break missingId;
      }

      id = R.id.ivFrontLightStatus;
      ImageView ivFrontLightStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontLightStatus == null) {
        break missingId;
      }

      id = R.id.llBattery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.llDeviceId;
      LinearLayout llDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceId == null) {
        break missingId;
      }

      id = R.id.llDeviceImg;
      LinearLayout llDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceImg == null) {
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

      id = R.id.llDeviceVersion;
      LinearLayout llDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceVersion == null) {
        break missingId;
      }

      id = R.id.llFrontLight;
      LinearLayout llFrontLight = ViewBindings.findChildViewById(rootView, id);
      if (llFrontLight == null) {
        break missingId;
      }

      id = R.id.llMoreDeviceInfo;
      LinearLayout llMoreDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDeviceInfo == null) {
        break missingId;
      }

      id = R.id.llRatio;
      LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
        break missingId;
      }

      id = R.id.llResourcesPlayMode;
      LinearLayout llResourcesPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (llResourcesPlayMode == null) {
        break missingId;
      }

      id = R.id.llScreenNum;
      LinearLayout llScreenNum = ViewBindings.findChildViewById(rootView, id);
      if (llScreenNum == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // Container views such as this scroll view are required just like leaf views; a layout that
      // drops or renames its id makes every bind call throw.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlStatus;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBatteryLevel;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeviceLocation;
      TextView tvDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvDeviceVersion;
      TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tvResourcesPlayMode;
      TextView tvResourcesPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvResourcesPlayMode == null) {
        break missingId;
      }

      id = R.id.tvScreenNum;
      TextView tvScreenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenNum == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all lookups returned non-null.
      id = R.id.viewPager;
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the order the views were
      // looked up in. Adding a view means adding it to the field list, the constructor and this
      // call together.
      return new DeviceDetailActivityBinding((ConstraintLayout) rootView, batteryProgressView,
          btnAdd, cbFrontLightStatus, ctlTab, ivBatteryStatus, ivDevicePlaceholder,
          ivFrontLightStatus, llBattery, llDeviceId, llDeviceImg, llDeviceLocation, llDeviceName,
          llDeviceType, llDeviceVersion, llFrontLight, llMoreDeviceInfo, llRatio,
          llResourcesPlayMode, llScreenNum, llStatus, nestedScrollView, rlStatus, titleBar,
          tvBatteryLevel, tvDeviceId, tvDeviceLocation, tvDeviceName, tvDeviceType, tvDeviceVersion,
          tvRatio, tvResourcesPlayMode, tvScreenNum, tvStatus, tvUpdateTime, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // in the form package:type/entry, so the message shows the view's id name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. A layout missing any single required view fails the
    // whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
