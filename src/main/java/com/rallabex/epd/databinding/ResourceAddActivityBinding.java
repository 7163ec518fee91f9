/*
 * Exposes the resource_add_activity layout: a LinearLayout root with a GridLayout, two CheckBoxes,
 * a confirm button, and a nested LinearLayout and TextView for the dithering algorithm. inflate
 * creates the tree, optionally attaches it, and delegates to bind. bind looks up all six children
 * in declaration order before the private constructor runs, so each field is set once and never
 * null. The first absent id makes bind throw rather than return a partial binding.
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

/**
 * Binding for R.layout.resource_add_activity.
 */
public final class ResourceAddActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final CheckBox cbCompress;

  @NonNull
  public final CheckBox cbConvert;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llDitheringAlgorithm;

  @NonNull
  public final TextView tvDitheringAlgorithm;

  private ResourceAddActivityBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout, @NonNull CheckBox cbCompress, @NonNull CheckBox cbConvert, @NonNull Button btnConfirm, @NonNull LinearLayout llDitheringAlgorithm, @NonNull TextView tvDitheringAlgorithm) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.cbCompress = cbCompress;
    this.cbConvert = cbConvert;
    this.btnConfirm = btnConfirm;
    this.llDitheringAlgorithm = llDitheringAlgorithm;
    this.tvDitheringAlgorithm = tvDitheringAlgorithm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so attaching is done below, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAddActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the code after this block can report exactly which view
    // was missing.
    missingId: {
      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.cb_compress;
      CheckBox cbCompress = ViewBindings.findChildViewById(rootView, id);
      if (cbCompress == null) {
        break missingId;
      }

      id = R.id.cb_convert;
      CheckBox cbConvert = ViewBindings.findChildViewById(rootView, id);
      if (cbConvert == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The nested LinearLayout is required as well as its TextView; if llDitheringAlgorithm is
      // absent, bind stops here even when tvDitheringAlgorithm exists.
      id = R.id.ll_dithering_algorithm;
      LinearLayout llDitheringAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (llDitheringAlgorithm == null) {
        break missingId;
      }

      id = R.id.tv_dithering_algorithm;
      TextView tvDitheringAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (tvDitheringAlgorithm == null) {
        break missingId;
      }

      // The outer root is cast to LinearLayout and fails with ClassCastException for any other
      // type.
      return new ResourceAddActivityBinding((LinearLayout) rootView, gridLayout, cbCompress, cbConvert, btnConfirm, llDitheringAlgorithm, tvDitheringAlgorithm);
    }
    // This is reached only through a break; getResourceName converts id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
