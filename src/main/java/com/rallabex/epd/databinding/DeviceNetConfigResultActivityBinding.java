/*
 * Binds the views of the device_net_config_result_activity layout. inflate builds the view tree
 * from that layout and hands it to bind, which looks up the required button and wraps it with the
 * root in a holder whose fields never change; if the button is absent, bind throws instead. The
 * root also serves as llParent, so both fields refer to the same ConstraintLayout.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class DeviceNetConfigResultActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ConstraintLayout llParent;

  private DeviceNetConfigResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull ConstraintLayout llParent) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNetConfigResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNetConfigResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it. The view is then added by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_net_config_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNetConfigResultActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnComplete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      // llParent is the root itself, not a child lookup, so it needs no null check. The cast fails
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      return new DeviceNetConfigResultActivityBinding((ConstraintLayout) rootView, btnComplete,
          llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
