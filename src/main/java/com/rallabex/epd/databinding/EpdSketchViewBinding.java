/*
 * Binds the epd_sketch_view layout: a LinearLayout root holding a custom EpdSketchView, five
 * ImageViews and five LinearLayouts. inflate creates the layout and delegates to bind, which
 * resolves all eleven child views by ID in order. The object is built only when every child is
 * found; the first missing view ends the lookup with a NullPointerException naming its resource.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.EpdSketchView;

public final class EpdSketchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  /**
   * Found with the same generic lookup as the platform widgets; the view under this ID must really
   * be an EpdSketchView, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EpdSketchView epdSketchView;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llEraser;

  @NonNull
  public final LinearLayout llPen;

  @NonNull
  public final LinearLayout llRedo;

  @NonNull
  public final LinearLayout llUndo;

  @NonNull
  public final ImageView pen;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final ImageView undo;

  private EpdSketchViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull EpdSketchView epdSketchView, @NonNull ImageView eraser,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llEraser, @NonNull LinearLayout llPen,
      @NonNull LinearLayout llRedo, @NonNull LinearLayout llUndo, @NonNull ImageView pen,
      @NonNull ImageView redo, @NonNull ImageView undo) {
    this.rootView = rootView;
    this.clear = clear;
    this.epdSketchView = epdSketchView;
    this.eraser = eraser;
    this.llClear = llClear;
    this.llEraser = llEraser;
    this.llPen = llPen;
    this.llRedo = llRedo;
    this.llUndo = llUndo;
    this.pen = pen;
    this.redo = redo;
    this.undo = undo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpdSketchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to place
    // getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpdSketchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps the return value as the new root, which bind
    // needs. If attachToParent is true, parent must be non-null, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.epd_sketch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpdSketchViewBinding bind(@NonNull View rootView) {
    // Each step stores the ID before looking it up, so after a break, id names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.epdSketchView;
      EpdSketchView epdSketchView = ViewBindings.findChildViewById(rootView, id);
      if (epdSketchView == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_eraser;
      LinearLayout llEraser = ViewBindings.findChildViewById(rootView, id);
      if (llEraser == null) {
        break missingId;
      }

      id = R.id.ll_pen;
      LinearLayout llPen = ViewBindings.findChildViewById(rootView, id);
      if (llPen == null) {
        break missingId;
      }

      id = R.id.ll_redo;
      LinearLayout llRedo = ViewBindings.findChildViewById(rootView, id);
      if (llRedo == null) {
        break missingId;
      }

      id = R.id.ll_undo;
      LinearLayout llUndo = ViewBindings.findChildViewById(rootView, id);
      if (llUndo == null) {
        break missingId;
      }

      id = R.id.pen;
      ImageView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws instead of
      // building the binding.
      return new EpdSketchViewBinding((LinearLayout) rootView, clear, epdSketchView, eraser,
          llClear, llEraser, llPen, llRedo, llUndo, pen, redo, undo);
    }
    // The resource name, not the raw integer, goes into the message, so the failing view can be
    // read directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
