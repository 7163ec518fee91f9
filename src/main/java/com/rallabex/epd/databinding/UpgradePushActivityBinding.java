/*
 * Gives typed access to R.layout.upgrade_push_activity, whose LinearLayout root holds nineteen
 * named child views. These include update buttons, an auto-reset checkbox, two radio groups with
 * their MyRadioButton options, file rows with their text views, a message text view, a
 * NestedScrollView and a TitleBar. inflate creates the tree and passes its root to bind. bind
 * resolves every id and builds the binding only when all nineteen are present. Screen code then
 * reads and updates the views through the public fields, and uses getRoot as the screen content.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.MyRadioButton;
import com.rallabex.epd.widget.TitleBar;

public final class UpgradePushActivityBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnMcuUpdate;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CheckBox cbAutoReset;

  @NonNull
  public final LinearLayout llAutoReset;

  @NonNull
  public final LinearLayout llMcuUpdateFile;

  @NonNull
  public final LinearLayout llUpdateFile;

  /**
   * Bound by id like any other child. Views nested inside it are still found by the other lookups,
   * because each search covers the whole subtree below the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * rb3s1p through rbWaveform are MyRadioButton instances. Assigning them casts each found view to
   * that class, so a plain RadioButton under one of these ids throws ClassCastException.
   */
  @NonNull
  public final MyRadioButton rb3s1p;

  @NonNull
  public final MyRadioButton rb4s1p;

  @NonNull
  public final MyRadioButton rbDirect;

  @NonNull
  public final MyRadioButton rbFirmware;

  @NonNull
  public final MyRadioButton rbWaveform;

  /**
   * rgContainer and rgMcuContainer are separate RadioGroup views. bind only checks that they
   * exist; it does not check which MyRadioButton sits in which group.
   */
  @NonNull
  public final RadioGroup rgContainer;

  @NonNull
  public final RadioGroup rgMcuContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMcuUpdateFile;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvUpdateFile;

  /**
   * The constructor is private, so every instance comes from bind with all nineteen views checked
   * as non-null. Adding a view means adding a field, a parameter here and a lookup in bind, in
   * step with each other.
   */
  private UpgradePushActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnMcuUpdate, @NonNull Button btnUpdate, @NonNull CheckBox cbAutoReset,
      @NonNull LinearLayout llAutoReset, @NonNull LinearLayout llMcuUpdateFile,
      @NonNull LinearLayout llUpdateFile, @NonNull NestedScrollView nestedScrollView,
      @NonNull MyRadioButton rb3s1p, @NonNull MyRadioButton rb4s1p, @NonNull MyRadioButton rbDirect,
      @NonNull MyRadioButton rbFirmware, @NonNull MyRadioButton rbWaveform,
      @NonNull RadioGroup rgContainer, @NonNull RadioGroup rgMcuContainer,
      @NonNull TitleBar titleBar, @NonNull TextView tvMcuUpdateFile, @NonNull TextView tvMsg,
      @NonNull TextView tvUpdateFile) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnMcuUpdate = btnMcuUpdate;
    this.btnUpdate = btnUpdate;
    this.cbAutoReset = cbAutoReset;
    this.llAutoReset = llAutoReset;
    this.llMcuUpdateFile = llMcuUpdateFile;
    this.llUpdateFile = llUpdateFile;
    this.nestedScrollView = nestedScrollView;
    this.rb3s1p = rb3s1p;
    this.rb4s1p = rb4s1p;
    this.rbDirect = rbDirect;
    this.rbFirmware = rbFirmware;
    this.rbWaveform = rbWaveform;
    this.rgContainer = rgContainer;
    this.rgMcuContainer = rgMcuContainer;
    this.titleBar = titleBar;
    this.tvMcuUpdateFile = tvMcuUpdateFile;
    this.tvMsg = tvMsg;
    this.tvUpdateFile = tvUpdateFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradePushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given a container's layout params nor attached. The
    // caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradePushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. When
    // attachToParent is true the root is added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.upgrade_push_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradePushActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The nineteen lookups run in the alphabetical order of their id names, from btn_clear to
    // tv_update_file. If rb_waveform and tv_msg are both absent, only rb_waveform is reported,
    // because the block is left at the first null.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_mcu_update;
      Button btnMcuUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnMcuUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cb_auto_reset;
      CheckBox cbAutoReset = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoReset == null) {
        break missingId;
      }

      id = R.id.ll_auto_reset;
      LinearLayout llAutoReset = ViewBindings.findChildViewById(rootView, id);
      if (llAutoReset == null) {
        break missingId;
      }

      id = R.id.ll_mcu_update_file;
      LinearLayout llMcuUpdateFile = ViewBindings.findChildViewById(rootView, id);
      if (llMcuUpdateFile == null) {
        break missingId;
      }

      id = R.id.ll_update_file;
      LinearLayout llUpdateFile = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateFile == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // If two views in the tree shared this id, the search would return the first one met in
      // child order.
      id = R.id.rb3s1p;
      MyRadioButton rb3s1p = ViewBindings.findChildViewById(rootView, id);
      if (rb3s1p == null) {
        break missingId;
      }

      id = R.id.rb4s1p;
      MyRadioButton rb4s1p = ViewBindings.findChildViewById(rootView, id);
      if (rb4s1p == null) {
        break missingId;
      }

      id = R.id.rb_direct;
      MyRadioButton rbDirect = ViewBindings.findChildViewById(rootView, id);
      if (rbDirect == null) {
        break missingId;
      }

      id = R.id.rb_firmware;
      MyRadioButton rbFirmware = ViewBindings.findChildViewById(rootView, id);
      if (rbFirmware == null) {
        break missingId;
      }

      id = R.id.rb_waveform;
      MyRadioButton rbWaveform = ViewBindings.findChildViewById(rootView, id);
      if (rbWaveform == null) {
        break missingId;
      }

      id = R.id.rg_container;
      RadioGroup rgContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgContainer == null) {
        break missingId;
      }

      id = R.id.rg_mcu_container;
      RadioGroup rgMcuContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgMcuContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_mcu_update_file;
      TextView tvMcuUpdateFile = ViewBindings.findChildViewById(rootView, id);
      if (tvMcuUpdateFile == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_update_file;
      TextView tvUpdateFile = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateFile == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A layout whose root is not a
      // LinearLayout therefore fails with ClassCastException, not with the missing-view error.
      return new UpgradePushActivityBinding((LinearLayout) rootView, btnClear, btnMcuUpdate,
          btnUpdate, cbAutoReset, llAutoReset, llMcuUpdateFile, llUpdateFile, nestedScrollView,
          rb3s1p, rb4s1p, rbDirect, rbFirmware, rbWaveform, rgContainer, rgMcuContainer, titleBar,
          tvMcuUpdateFile, tvMsg, tvUpdateFile);
    }
    // id still holds the last id tried, which is the missing one. For an absent tv_msg the message
    // ends with its name in package:id/tv_msg form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
