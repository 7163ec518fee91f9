/*
 * Holds typed references to the views of the epd_sketch_setting_view layout, whose root is a
 * LinearLayout. Callers either call inflate, which builds the layout and hands the new root to
 * bind, or pass an already inflated root straight to bind. bind looks up each required child by ID
 * in a fixed order and calls the private constructor only after all twelve are found. As a result,
 * every public field is set once and is non-null for the life of the object.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class EpdSketchSettingViewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbClearDisplay;

  @NonNull
  public final EditText etH;

  @NonNull
  public final EditText etIntervalTime;

  @NonNull
  public final EditText etW;

  @NonNull
  public final EditText etX;

  @NonNull
  public final EditText etY;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llRefreshMode;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRefreshMode;

  /**
   * Private, so instances come only from bind, and only after every child lookup has succeeded.
   */
  private EpdSketchSettingViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox cbClearDisplay, @NonNull EditText etH, @NonNull EditText etIntervalTime,
      @NonNull EditText etW, @NonNull EditText etX, @NonNull EditText etY,
      @NonNull ImageView ivPic, @NonNull LinearLayout llMsg, @NonNull LinearLayout llRefreshMode,
      @NonNull TextView tvMsg, @NonNull TextView tvRefreshMode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbClearDisplay = cbClearDisplay;
    this.etH = etH;
    this.etIntervalTime = etIntervalTime;
    this.etW = etW;
    this.etX = etX;
    this.etY = etY;
    this.ivPic = ivPic;
    this.llMsg = llMsg;
    this.llRefreshMode = llRefreshMode;
    this.tvMsg = tvMsg;
    this.tvRefreshMode = tvRefreshMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static EpdSketchSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpdSketchSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from the
    // parent while still returning the new root itself; true would return the parent instead,
    // which bind cannot use. When attachToParent is true, parent must be non-null, because addView
    // is then called on it directly.
    View root = inflater.inflate(R.layout.epd_sketch_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpdSketchSettingViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still holds the missing view's ID. Checks run in field order, so when several views are
    // absent, only the first is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_clear_display;
      CheckBox cbClearDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cbClearDisplay == null) {
        break missingId;
      }

      id = R.id.et_h;
      EditText etH = ViewBindings.findChildViewById(rootView, id);
      if (etH == null) {
        break missingId;
      }

      id = R.id.et_interval_time;
      EditText etIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (etIntervalTime == null) {
        break missingId;
      }

      id = R.id.et_w;
      EditText etW = ViewBindings.findChildViewById(rootView, id);
      if (etW == null) {
        break missingId;
      }

      id = R.id.et_x;
      EditText etX = ViewBindings.findChildViewById(rootView, id);
      if (etX == null) {
        break missingId;
      }

      id = R.id.et_y;
      EditText etY = ViewBindings.findChildViewById(rootView, id);
      if (etY == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_refresh_mode;
      LinearLayout llRefreshMode = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshMode == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_refresh_mode;
      TextView tvRefreshMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshMode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new EpdSketchSettingViewBinding((LinearLayout) rootView, btnConfirm, cbClearDisplay,
          etH, etIntervalTime, etW, etX, etY, ivPic, llMsg, llRefreshMode, tvMsg, tvRefreshMode);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing et_w
    // yields a name ending in id/et_w.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
