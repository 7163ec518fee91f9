/*
 * View binding for a layout rooted in a LinearLayout. inflate builds the view tree, and bind looks
 * up each child by id so callers get typed, non-null fields. Lookups follow field order, and the
 * first id not found ends binding with a NullPointerException naming that resource. A layout edit
 * that removes or changes a bound view's id therefore fails as soon as the screen binds.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

/**
 * Binding for R.layout.ble_publish_activity.
 */
public final class BlePublishActivityBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(), which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout llRefreshMode;

  @NonNull
  public final TextView tvRefreshMode;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final CheckBox cbClearScreen;

  @NonNull
  public final CheckBox cbImgAdjust;

  @NonNull
  public final Button btnConfirm;

  private BlePublishActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvTips, @NonNull GridLayout gridLayout, @NonNull LinearLayout llRefreshMode, @NonNull TextView tvRefreshMode, @NonNull LinearLayout llRefresh, @NonNull TextView tvRefreshTime, @NonNull CheckBox cbClearScreen, @NonNull CheckBox cbImgAdjust, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
    this.gridLayout = gridLayout;
    this.llRefreshMode = llRefreshMode;
    this.tvRefreshMode = tvRefreshMode;
    this.llRefresh = llRefresh;
    this.tvRefreshTime = tvRefreshTime;
    this.cbClearScreen = cbClearScreen;
    this.cbImgAdjust = cbImgAdjust;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlePublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML are not resolved against a
    // container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlePublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind can run on the complete tree first; a given parent still
    // lets the root's layout parameters be generated.
    View root = inflater.inflate(R.layout.ble_publish_activity, parent, false);
    if (attachToParent) {
      // parent is dereferenced when attachToParent is true, so that combination requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlePublishActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so after a break it names the view that was missing.
    int id;
    // A labelled block used as a single exit: any missing view breaks to the error below, and only
    // a complete set of views reaches the return.
    missingId: {
      id = R.id.titleBar;
      // Searches the root's descendants for the id; null means the inflated layout has no view
      // with that id.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.ll_refresh_mode;
      LinearLayout llRefreshMode = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshMode == null) {
        break missingId;
      }

      id = R.id.tvRefreshMode;
      TextView tvRefreshMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshMode == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.tvRefreshTime;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.cbClearScreen;
      CheckBox cbClearScreen = ViewBindings.findChildViewById(rootView, id);
      if (cbClearScreen == null) {
        break missingId;
      }

      id = R.id.cbImgAdjust;
      CheckBox cbImgAdjust = ViewBindings.findChildViewById(rootView, id);
      if (cbImgAdjust == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the bound root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new BlePublishActivityBinding((LinearLayout) rootView, titleBar, tvTips, gridLayout, llRefreshMode, tvRefreshMode, llRefresh, tvRefreshTime, cbClearScreen, cbImgAdjust, btnConfirm);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a mismatched layout stops the caller at bind time without a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
