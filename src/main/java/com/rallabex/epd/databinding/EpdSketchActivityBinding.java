/*
 * Binds the epd_sketch_activity layout, whose LinearLayout root holds two nested sections and a
 * TitleBar. bind finds llEkv and llSetting as plain views and wraps each in its own binding class,
 * then finds titleBar. Callers reach the sections' inner views through those nested bindings.
 * Lookups stop at the first missing ID, which is named in a NullPointerException.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

public final class EpdSketchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpdSketchViewBinding llEkv;

  @NonNull
  public final EpdSketchSettingViewBinding llSetting;

  @NonNull
  public final TitleBar titleBar;

  private EpdSketchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EpdSketchViewBinding llEkv, @NonNull EpdSketchSettingViewBinding llSetting,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llEkv = llEkv;
    this.llSetting = llSetting;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpdSketchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpdSketchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epd_sketch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpdSketchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llEkv;
      // Both nested binds run in sequence before titleBar is looked up, so any failure inside them
      // surfaces before the titleBar check.
      View llEkv = ViewBindings.findChildViewById(rootView, id);
      if (llEkv == null) {
        break missingId;
      }
      EpdSketchViewBinding binding_llEkv = EpdSketchViewBinding.bind(llEkv);

      id = R.id.llSetting;
      View llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }
      EpdSketchSettingViewBinding binding_llSetting = EpdSketchSettingViewBinding.bind(llSetting);

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element. titleBar is passed as the view itself,
      // while llEkv and llSetting are passed as their wrapper bindings.
      return new EpdSketchActivityBinding((LinearLayout) rootView, binding_llEkv, binding_llSetting,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
