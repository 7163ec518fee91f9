/*
 * Binds the heat_film_info_layout layout: a LinearLayout root holding a LineChart from the
 * MPAndroidChart library and three TextViews. It can be used on its own through inflate, or
 * applied to an existing view through bind, as HeatFilmInfoActivityBinding does for its included
 * sub-layout. In both paths, bind finds the four children in order and constructs the object only
 * when all exist.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.rallabex.epd.R;

public final class HeatFilmInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under the chart ID must be a LineChart; any other type there fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView tvHeatingFilmMode;

  @NonNull
  public final TextView tvHeatingFilmStatus;

  @NonNull
  public final TextView tvHeatingFilmTime;

  private HeatFilmInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull TextView tvHeatingFilmMode, @NonNull TextView tvHeatingFilmStatus,
      @NonNull TextView tvHeatingFilmTime) {
    this.rootView = rootView;
    this.chart = chart;
    this.tvHeatingFilmMode = tvHeatingFilmMode;
    this.tvHeatingFilmStatus = tvHeatingFilmStatus;
    this.tvHeatingFilmTime = tvHeatingFilmTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeatFilmInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeatFilmInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than parent; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.heat_film_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeatFilmInfoLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it identifies the first missing child, in the
    // order chart, mode, status, time.
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tv_heating_film_mode;
      TextView tvHeatingFilmMode = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatingFilmMode == null) {
        break missingId;
      }

      id = R.id.tv_heating_film_status;
      TextView tvHeatingFilmStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatingFilmStatus == null) {
        break missingId;
      }

      id = R.id.tv_heating_film_time;
      TextView tvHeatingFilmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatingFilmTime == null) {
        break missingId;
      }

      // When called from HeatFilmInfoActivityBinding, rootView is the hfi_layout view, so that
      // view itself must be a LinearLayout.
      return new HeatFilmInfoLayoutBinding((LinearLayout) rootView, chart, tvHeatingFilmMode,
          tvHeatingFilmStatus, tvHeatingFilmTime);
    }
    // The message carries the resource name; when this bind runs nested, it is the inner view's
    // name that surfaces to the outer caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
