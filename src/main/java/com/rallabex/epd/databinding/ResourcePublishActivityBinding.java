/*
 * Maps the resource_publish_activity layout, whose root is a LinearLayout, to one object holding a
 * Button, a CheckBox, a GridLayout, three LinearLayouts, a TitleBar and two TextViews. inflate
 * creates the view tree from the layout and passes its root to bind. bind resolves the nine ids
 * one after another and returns a new binding only when every lookup succeeds. Otherwise it throws
 * with the name of the first id that failed, leaving no partly filled binding.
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

public final class ResourcePublishActivityBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings in this package, this root is a LinearLayout, and
   * getRoot returns it as that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbProcessPriority;

  /**
   * From R.id.grid_layout. This is the platform android.widget.GridLayout, not an AndroidX class.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llProcessPriority;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefreshTime;

  /**
   * Stores the references only; bind has already rejected any null view.
   */
  private ResourcePublishActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbProcessPriority,
      @NonNull GridLayout gridLayout, @NonNull LinearLayout llName,
      @NonNull LinearLayout llProcessPriority, @NonNull LinearLayout llRefresh,
      @NonNull TitleBar titleBar, @NonNull TextView tvName, @NonNull TextView tvRefreshTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbProcessPriority = cbProcessPriority;
    this.gridLayout = gridLayout;
    this.llName = llName;
    this.llProcessPriority = llProcessPriority;
    this.llRefresh = llRefresh;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvRefreshTime = tvRefreshTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourcePublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourcePublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so the layout root comes back. A non-null parent
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.resource_publish_activity, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourcePublishActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in field order, and the first absent id breaks out with id naming it. For
    // example, if btn_confirm is found but cb_process_priority is not, the remaining seven ids are
    // never looked up.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_process_priority;
      CheckBox cbProcessPriority = ViewBindings.findChildViewById(rootView, id);
      if (cbProcessPriority == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_process_priority;
      LinearLayout llProcessPriority = ViewBindings.findChildViewById(rootView, id);
      if (llProcessPriority == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      // Passing bind a root of another type throws ClassCastException, but only after all nine
      // lookups succeed.
      return new ResourcePublishActivityBinding((LinearLayout) rootView, btnConfirm,
          cbProcessPriority, gridLayout, llName, llProcessPriority, llRefresh, titleBar, tvName,
          tvRefreshTime);
    }
    // The message is built from the last id tried, which is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
