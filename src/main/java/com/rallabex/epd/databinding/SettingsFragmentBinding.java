/*
 * Gives callers typed access to the views of the settings_fragment layout: a portrait image, a
 * nickname text and a RecyclerView of setting rows. inflate creates the tree and passes its root
 * to bind. bind resolves the three children in order and builds the binding only if all of them
 * exist; otherwise it throws an exception naming the first missing one.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final RecyclerView rvSettingItem;

  @NonNull
  public final TextView tvNickname;

  private SettingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPortrait,
      @NonNull RecyclerView rvSettingItem, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.rvSettingItem = rvSettingItem;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when asked, attaching is done by hand so that bind
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup, so after a break it names the failing child. For example,
    // a missing tvNickname gives a message naming tvNickname even though the other two lookups
    // succeeded.
    missingId: {
      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // The id is rv_setting_item, while the field is rvSettingItem; the layout has to keep this
      // underscored id.
      id = R.id.rv_setting_item;
      RecyclerView rvSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingItem == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new SettingsFragmentBinding((LinearLayout) rootView, ivPortrait, rvSettingItem,
          tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
