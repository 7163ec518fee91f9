/*
 * Binds the epd_popup_sketch_eraser layout, a LinearLayout holding an ImageView named strokeCircle
 * and a SeekBar named strokeSeekbar. inflate builds the tree and delegates to bind, which requires
 * both views by ID, strokeCircle first. If either is absent, bind throws a NullPointerException
 * naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class EpdPopupSketchEraserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView strokeCircle;

  @NonNull
  public final SeekBar strokeSeekbar;

  private EpdPopupSketchEraserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView strokeCircle, @NonNull SeekBar strokeSeekbar) {
    this.rootView = rootView;
    this.strokeCircle = strokeCircle;
    this.strokeSeekbar = strokeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpdPopupSketchEraserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpdPopupSketchEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to the
    // parent type. attachToParent then adds the view by hand, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.epd_popup_sketch_eraser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpdPopupSketchEraserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The cast requires the popup layout's root to be a LinearLayout.
      return new EpdPopupSketchEraserBinding((LinearLayout) rootView, strokeCircle, strokeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
