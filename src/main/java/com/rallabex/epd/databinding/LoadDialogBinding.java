/*
 * Binds the load_dialog layout: a LinearLayout root with an AVLoadingIndicatorView from the
 * com.wang.avi library, a close image and a message text, all three required. Inflation ends in
 * bind, which looks them up in the order indicator, ivClose, tv_msg. It throws
 * NullPointerException naming the first one absent, so only a complete set reaches the private
 * constructor.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;
import com.rallabex.epd.R;

public final class LoadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library view, so callers can use its own methods directly without a cast.
   */
  @NonNull
  public final AVLoadingIndicatorView indicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMsg;

  private LoadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView indicator, @NonNull ImageView ivClose,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a given parent only supplies layout parameters,
    // and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.load_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.indicator;
      AVLoadingIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root cast runs last, so a root other than a LinearLayout surfaces as
      // ClassCastException after all three lookups succeed.
      return new LoadDialogBinding((LinearLayout) rootView, indicator, ivClose, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
