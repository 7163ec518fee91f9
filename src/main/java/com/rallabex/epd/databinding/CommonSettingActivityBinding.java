/*
 * Exposes the settings screen's views under a LinearLayoutCompat root: seven RelativeLayout rows,
 * an arrow image, and two text views for cache and version. Callers inflate or bind once, then use
 * the public final fields instead of findViewById. bind walks the ten ids in a fixed order and
 * returns only a fully populated binding; otherwise it throws naming the first absent id.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class CommonSettingActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout itemAboutWe;

  @NonNull
  public final RelativeLayout itemEnv;

  @NonNull
  public final RelativeLayout itemLogout;

  @NonNull
  public final RelativeLayout itemVersion;

  @NonNull
  public final RelativeLayout itemViewChangeLang;

  @NonNull
  public final RelativeLayout itemViewClearCache;

  @NonNull
  public final RelativeLayout itemViewLog;

  /**
   * Only one arrow view is bound. If its id appeared more than once in the layout, the lookup
   * would return only the first match found in the tree.
   */
  @NonNull
  public final AppCompatImageView ivImgRightArrow;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every parameter.
   */
  private CommonSettingActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout itemAboutWe, @NonNull RelativeLayout itemEnv,
      @NonNull RelativeLayout itemLogout, @NonNull RelativeLayout itemVersion,
      @NonNull RelativeLayout itemViewChangeLang, @NonNull RelativeLayout itemViewClearCache,
      @NonNull RelativeLayout itemViewLog, @NonNull AppCompatImageView ivImgRightArrow,
      @NonNull TextView tvCache, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.itemAboutWe = itemAboutWe;
    this.itemEnv = itemEnv;
    this.itemLogout = itemLogout;
    this.itemVersion = itemVersion;
    this.itemViewChangeLang = itemViewChangeLang;
    this.itemViewClearCache = itemViewClearCache;
    this.itemViewLog = itemViewLog;
    this.ivImgRightArrow = ivImgRightArrow;
    this.tvCache = tvCache;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches separately. With attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.common_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every id is set before its lookup, so a break leaves id naming the view that was not found.
    // The ten checks run top to bottom, and only the first missing view is reported.
    missingId: {
      id = R.id.item_about_we;
      RelativeLayout itemAboutWe = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutWe == null) {
        break missingId;
      }

      id = R.id.item_env;
      RelativeLayout itemEnv = ViewBindings.findChildViewById(rootView, id);
      if (itemEnv == null) {
        break missingId;
      }

      id = R.id.item_logout;
      RelativeLayout itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_version;
      RelativeLayout itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      id = R.id.item_view_change_lang;
      RelativeLayout itemViewChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (itemViewChangeLang == null) {
        break missingId;
      }

      id = R.id.item_view_clear_cache;
      RelativeLayout itemViewClearCache = ViewBindings.findChildViewById(rootView, id);
      if (itemViewClearCache == null) {
        break missingId;
      }

      id = R.id.item_view_log;
      RelativeLayout itemViewLog = ViewBindings.findChildViewById(rootView, id);
      if (itemViewLog == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast on assignment. If the XML element is
      // not an AppCompatImageView or a subclass, this line throws ClassCastException instead of
      // the missing-view error.
      id = R.id.iv_img_right_arrow;
      AppCompatImageView ivImgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivImgRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat.
      return new CommonSettingActivityBinding((LinearLayoutCompat) rootView, itemAboutWe, itemEnv,
          itemLogout, itemVersion, itemViewChangeLang, itemViewClearCache, itemViewLog,
          ivImgRightArrow, tvCache, tvVersion);
    }
    // Converts the failed id into its resource name so the NullPointerException message identifies
    // the view to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
