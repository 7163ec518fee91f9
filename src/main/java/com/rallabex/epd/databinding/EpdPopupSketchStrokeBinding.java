/*
 * Binds the epd_popup_sketch_stroke layout: a LinearLayout root with a PaintModeView, a
 * RecyclerView for colours, an ImageView and a SeekBar. bind looks these up in the order
 * paintThumb, rvColorList, strokeCircle, strokeSeekbar and builds the binding only when all four
 * exist. The first absent view is reported by name in a NullPointerException. strokeCircle and
 * strokeSeekbar use the same R.id names as in the eraser popup binding.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.PaintModeView;

public final class EpdPopupSketchStrokeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaintModeView paintThumb;

  /**
   * rvColorList is only found here. The binding sets no adapter or layout manager, so the caller
   * must supply both before the list shows items.
   */
  @NonNull
  public final RecyclerView rvColorList;

  @NonNull
  public final ImageView strokeCircle;

  @NonNull
  public final SeekBar strokeSeekbar;

  private EpdPopupSketchStrokeBinding(@NonNull LinearLayout rootView,
      @NonNull PaintModeView paintThumb, @NonNull RecyclerView rvColorList,
      @NonNull ImageView strokeCircle, @NonNull SeekBar strokeSeekbar) {
    this.rootView = rootView;
    this.paintThumb = paintThumb;
    this.rvColorList = rvColorList;
    this.strokeCircle = strokeCircle;
    this.strokeSeekbar = strokeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpdPopupSketchStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpdPopupSketchStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epd_popup_sketch_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpdPopupSketchStrokeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paintThumb;
      // The lookup is generic, so the found view is cast to PaintModeView. A different view type
      // under this ID throws a ClassCastException here instead of the missing-ID error.
      PaintModeView paintThumb = ViewBindings.findChildViewById(rootView, id);
      if (paintThumb == null) {
        break missingId;
      }

      id = R.id.rvColorList;
      RecyclerView rvColorList = ViewBindings.findChildViewById(rootView, id);
      if (rvColorList == null) {
        break missingId;
      }

      id = R.id.strokeCircle;
      ImageView strokeCircle = ViewBindings.findChildViewById(rootView, id);
      if (strokeCircle == null) {
        break missingId;
      }

      id = R.id.strokeSeekbar;
      SeekBar strokeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (strokeSeekbar == null) {
        break missingId;
      }

      return new EpdPopupSketchStrokeBinding((LinearLayout) rootView, paintThumb, rvColorList,
          strokeCircle, strokeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
