/*
 * Binds the heat_film_monitor_activity layout to typed fields, so callers reach its buttons, check
 * boxes, text fields, scroll view, title bar, message text and one included sub-layout without
 * repeated id lookups. Both inflate overloads end in bind. bind looks up each required id below
 * the root in a fixed order and throws on the first one absent. It calls the private constructor
 * only after that, so an instance exists only when all thirteen views were found. The hfi_layout
 * view is wrapped in its own HeatFilmInfoLayoutBinding before it is stored.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

public final class HeatFilmMonitorActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, which lets getRoot return the
   * narrower type instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnHeatEnable;

  @NonNull
  public final Button btnWorkMode;

  @NonNull
  public final Button btnWorkTempSet;

  @NonNull
  public final CheckBox cbHeatEnable;

  @NonNull
  public final CheckBox cbWorkMode;

  @NonNull
  public final EditText etAmb;

  @NonNull
  public final EditText etNtcH;

  @NonNull
  public final EditText etNtcL;

  /**
   * Holds a nested binding, not a View; the included view itself is reached through
   * hfiLayout.getRoot().
   */
  @NonNull
  public final HeatFilmInfoLayoutBinding hfiLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check;
   * the constructor itself checks nothing.
   */
  private HeatFilmMonitorActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnHeatEnable, @NonNull Button btnWorkMode, @NonNull Button btnWorkTempSet,
      @NonNull CheckBox cbHeatEnable, @NonNull CheckBox cbWorkMode, @NonNull EditText etAmb,
      @NonNull EditText etNtcH, @NonNull EditText etNtcL, @NonNull HeatFilmInfoLayoutBinding hfiLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull TitleBar titleBar,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnHeatEnable = btnHeatEnable;
    this.btnWorkMode = btnWorkMode;
    this.btnWorkTempSet = btnWorkTempSet;
    this.cbHeatEnable = cbHeatEnable;
    this.cbWorkMode = cbWorkMode;
    this.etAmb = etAmb;
    this.etNtcH = etNtcH;
    this.etNtcL = etNtcL;
    this.hfiLayout = hfiLayout;
    this.nestedScrollView = nestedScrollView;
    this.titleBar = titleBar;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeatFilmMonitorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and false: the root is not attached and gets no layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeatFilmMonitorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so LayoutInflater can
    // build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.heat_film_monitor_activity, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly. The view is added before bind runs, so a bind failure leaves it already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated hierarchy. Lookups stop at the first null, so if both btn_clear
   * and tv_msg are absent, only btn_clear is named in the exception.
   */
  @NonNull
  public static HeatFilmMonitorActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_heat_enable;
      Button btnHeatEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnHeatEnable == null) {
        break missingId;
      }

      id = R.id.btn_work_mode;
      Button btnWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkMode == null) {
        break missingId;
      }

      id = R.id.btn_work_temp_set;
      Button btnWorkTempSet = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkTempSet == null) {
        break missingId;
      }

      id = R.id.cb_heat_enable;
      CheckBox cbHeatEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbHeatEnable == null) {
        break missingId;
      }

      id = R.id.cb_work_mode;
      CheckBox cbWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (cbWorkMode == null) {
        break missingId;
      }

      id = R.id.et_amb;
      EditText etAmb = ViewBindings.findChildViewById(rootView, id);
      if (etAmb == null) {
        break missingId;
      }

      id = R.id.et_ntc_h;
      EditText etNtcH = ViewBindings.findChildViewById(rootView, id);
      if (etNtcH == null) {
        break missingId;
      }

      id = R.id.et_ntc_l;
      EditText etNtcL = ViewBindings.findChildViewById(rootView, id);
      if (etNtcL == null) {
        break missingId;
      }

      id = R.id.hfi_layout;
      // Fetched as a plain View and null-checked before wrapping, so a missing include is reported
      // under hfi_layout; any exception from the nested bind propagates unchanged.
      View hfiLayout = ViewBindings.findChildViewById(rootView, id);
      if (hfiLayout == null) {
        break missingId;
      }
      HeatFilmInfoLayoutBinding binding_hfiLayout = HeatFilmInfoLayoutBinding.bind(hfiLayout);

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

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, and only after all
      // thirteen lookups have succeeded.
      return new HeatFilmMonitorActivityBinding((LinearLayout) rootView, btnClear, btnHeatEnable,
          btnWorkMode, btnWorkTempSet, cbHeatEnable, cbWorkMode, etAmb, etNtcH, etNtcL,
          binding_hfiLayout, nestedScrollView, titleBar, tvMsg);
    }
    // Reached only through break, with id still holding the failed lookup; getResourceName renders
    // it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
