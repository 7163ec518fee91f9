/*
 * Gives callers typed access to the views of the scan_activity layout, so no view lookups are
 * needed after creation. The inflate methods build the view tree and pass its root to bind. bind
 * resolves nine child ids in a fixed order and stops at the first one that is absent. A binding
 * can only come from these static factories, since the constructor is private and every field is
 * final. The root must be a RelativeLayout, because bind casts it without a check.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.rallabex.epd.R;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLight;

  /**
   * bind does not look this view up; it assigns the root view itself, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ToggleButton tbLight;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final ImageView tvReturn;

  @NonNull
  public final ZXingView zxingview;

  private ScanActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLight, @NonNull RelativeLayout rootLayout,
      @NonNull ToggleButton tbLight, @NonNull TextView tvLight, @NonNull ImageView tvReturn,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.llAlbum = llAlbum;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llLight = llLight;
    this.rootLayout = rootLayout;
    this.tbLight = tbLight;
    this.tvLight = tvLight;
    this.tvReturn = tvReturn;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it. Attaching through the inflater would make it return the parent, and bind would then
    // search the wrong tree. Attaching is therefore done by hand below.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block as soon as a lookup returns null, and id still holds that lookup's
    // constant. For example, if llBack is absent, ivAlbum and llAlbum resolve, id becomes
    // R.id.llBack, and the exception names that resource.
    missingId: {
      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.llAlbum;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llLight;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout, before
      // tbLight and the later children are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tbLight;
      ToggleButton tbLight = ViewBindings.findChildViewById(rootView, id);
      if (tbLight == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      ImageView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      return new ScanActivityBinding((RelativeLayout) rootView, ivAlbum, llAlbum, llBack,
          llBottom, llLight, rootLayout, tbLight, tvLight, tvReturn, zxingview);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
