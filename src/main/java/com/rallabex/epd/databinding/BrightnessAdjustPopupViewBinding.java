/*
 * Wraps the brightness popup layout so callers reach its root LinearLayout and its one
 * BubbleSeekBar through fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind, which resolves the seek bar once and, if it is absent, stops with an
 * exception naming its resource.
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
import com.rallabex.epd.widget.bubble.BubbleSeekBar;

public final class BrightnessAdjustPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleSeekBar bubbleSeekBar;

  private BrightnessAdjustPopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleSeekBar bubbleSeekBar) {
    this.rootView = rootView;
    this.bubbleSeekBar = bubbleSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrightnessAdjustPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrightnessAdjustPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching with false still lets the parent supply layout params for the
    // root; attaching happens separately below, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.brightness_adjust_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrightnessAdjustPopupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubbleSeekBar;
      BubbleSeekBar bubbleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSeekBar == null) {
        break missingId;
      }

      return new BrightnessAdjustPopupViewBinding((LinearLayout) rootView, bubbleSeekBar);
    }
    // id still holds the constant of the lookup that returned null, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
