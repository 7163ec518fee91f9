/*
 * Typed holder for the views of the about_activity layout. inflate parses the layout and calls
 * bind, which looks up five child views by id in a fixed order. It passes them with the
 * RelativeLayout root to the private constructor. Callers use getRoot as the screen's content and
 * the final fields for direct access. All lookups happen once in bind, so a layout missing any of
 * these ids fails at bind time with a NullPointerException that names the resource.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

public final class AboutActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ShapedImageView siv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvCopyright;

  private AboutActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull ShapedImageView siv, @NonNull TitleBar titleBar, @NonNull TextView tvAppVersion,
      @NonNull AppCompatTextView tvCopyright) {
    this.rootView = rootView;
    this.appName = appName;
    this.siv = siv;
    this.titleBar = titleBar;
    this.tvAppVersion = tvAppVersion;
    this.tvCopyright = tvCopyright;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block exits early with id holding the id that failed; a full match returns
    // inside it, so the code after the block only runs on failure.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.siv;
      ShapedImageView siv = ViewBindings.findChildViewById(rootView, id);
      if (siv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      AppCompatTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AboutActivityBinding((RelativeLayout) rootView, appName, siv, titleBar,
          tvAppVersion, tvCopyright);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
