/*
 * Gives callers typed access to the views of the titlebar_layout, a RelativeLayout holding back,
 * menu and query areas with their icons and title texts. inflate builds the tree and passes its
 * root to bind. bind resolves eight children by id, reuses the root as titleBarContent, and throws
 * an exception naming the first child that is absent. The app's TitleBar widget is a likely user
 * of this layout, but its code is not shown here.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class TitlebarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivQuery;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llQuery;

  /**
   * This is the root itself, the same object getRoot returns; bind assigns it by cast, not by
   * lookup.
   */
  @NonNull
  public final RelativeLayout titleBarContent;

  @NonNull
  public final ImageView tvReturn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private TitlebarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivQuery, @NonNull LinearLayout llBack, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llQuery, @NonNull RelativeLayout titleBarContent,
      @NonNull ImageView tvReturn, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivQuery = ivQuery;
    this.llBack = llBack;
    this.llMenu = llMenu;
    this.llQuery = llQuery;
    this.titleBarContent = titleBarContent;
    this.tvReturn = tvReturn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the title bar root rather than the parent. That
    // keeps bind and getRoot pointing at this layout, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.titlebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id always holds the constant of the lookup under way, so leaving the block names the missing
    // view. For example, if ivMenu and ivQuery resolve but llBack is absent, the message names
    // llBack and no later id is searched.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivQuery;
      ImageView ivQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivQuery == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llQuery;
      LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
      if (llQuery == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, before tvReturn, tvSubTitle and tvTitle are checked.
      RelativeLayout titleBarContent = (RelativeLayout) rootView;

      id = R.id.tvReturn;
      ImageView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and titleBarContent are passed as the same object under two fields.
      return new TitlebarLayoutBinding((RelativeLayout) rootView, ivMenu, ivQuery, llBack, llMenu,
          llQuery, titleBarContent, tvReturn, tvSubTitle, tvTitle);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
