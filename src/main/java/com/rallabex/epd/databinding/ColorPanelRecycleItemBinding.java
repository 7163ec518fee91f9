/*
 * Binds a list item whose whole layout is a single ImageView, so the root and ivColorPanel are the
 * same view object. bind therefore searches for no child and only checks and casts the view it is
 * given.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallabex.epd.R;

public final class ColorPanelRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivColorPanel;

  private ColorPanelRecycleItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivColorPanel) {
    this.rootView = rootView;
    this.ivColorPanel = ivColorPanel;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPanelRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPanelRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_panel_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPanelRecycleItemBinding bind(@NonNull View rootView) {
    // There is no id search that could fail, so a null root is the only missing-view case, and it
    // is reported by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be an ImageView for this cast to succeed. Otherwise ClassCastException
    // is thrown.
    ImageView ivColorPanel = (ImageView) rootView;

    return new ColorPanelRecycleItemBinding((ImageView) rootView, ivColorPanel);
  }
}
