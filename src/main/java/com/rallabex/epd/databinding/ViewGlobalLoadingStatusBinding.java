/*
 * Binds an image and a text view that R.layout.view_global_loading_status places directly into a
 * caller-supplied parent. The parent itself serves as this binding's root.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;

import java.util.Objects;

public final class ViewGlobalLoadingStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ViewGlobalLoadingStatusBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, this needs a non-null parent. requireNonNull throws
   * NullPointerException with the message "parent" before anything is inflated.
   */
  @NonNull
  public static ViewGlobalLoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // inflate with a non-null root and no flag attaches the layout's views to parent. bind
    // therefore searches parent, and getRoot returns parent, not a view from the layout.
    inflater.inflate(com.rallabex.epd.R.layout.view_global_loading_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGlobalLoadingStatusBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // R here is the imported Material R class, and text below comes from butterknife's R class.
      // Only the layout id uses the app's R, so changing these imports changes which ids bind
      // searches for.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = butterknife.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View works as the root here.
      return new ViewGlobalLoadingStatusBinding(rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
