/*
 * Binds the heat_film_info_activity layout: three EditTexts, a TitleBar and an included sub-layout
 * wrapped in its own HeatFilmInfoLayoutBinding. bind resolves the children in order and, on
 * reaching hfi_layout, delegates to the nested binding's bind. The sub-layout's own views must
 * therefore also be present before this object is built.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

public final class HeatFilmInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmb;

  @NonNull
  public final EditText etNtcH;

  @NonNull
  public final EditText etNtcL;

  /**
   * A nested binding rather than a view; its getRoot is the view found under hfi_layout.
   */
  @NonNull
  public final HeatFilmInfoLayoutBinding hfiLayout;

  @NonNull
  public final TitleBar titleBar;

  private HeatFilmInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmb,
      @NonNull EditText etNtcH, @NonNull EditText etNtcL,
      @NonNull HeatFilmInfoLayoutBinding hfiLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etAmb = etAmb;
    this.etNtcH = etNtcH;
    this.etNtcL = etNtcL;
    this.hfiLayout = hfiLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeatFilmInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeatFilmInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.heat_film_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeatFilmInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etAmb;
      EditText etAmb = ViewBindings.findChildViewById(rootView, id);
      if (etAmb == null) {
        break missingId;
      }

      id = R.id.etNtcH;
      EditText etNtcH = ViewBindings.findChildViewById(rootView, id);
      if (etNtcH == null) {
        break missingId;
      }

      id = R.id.etNtcL;
      EditText etNtcL = ViewBindings.findChildViewById(rootView, id);
      if (etNtcL == null) {
        break missingId;
      }

      id = R.id.hfi_layout;
      // Looked up as a plain View because only its presence is checked here; the nested bind then
      // requires it to be a LinearLayout holding the chart and three TextViews.
      View hfiLayout = ViewBindings.findChildViewById(rootView, id);
      if (hfiLayout == null) {
        break missingId;
      }
      // If a view inside the sub-layout is missing, the nested bind throws with that inner ID
      // before title_bar is checked, so the error can name a view that is not a field of this
      // class.
      HeatFilmInfoLayoutBinding binding_hfiLayout = HeatFilmInfoLayoutBinding.bind(hfiLayout);

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new HeatFilmInfoActivityBinding((LinearLayout) rootView, etAmb, etNtcH, etNtcL,
          binding_hfiLayout, titleBar);
    }
    // Reached only for the four direct lookups; failures inside the sub-layout throw from the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
