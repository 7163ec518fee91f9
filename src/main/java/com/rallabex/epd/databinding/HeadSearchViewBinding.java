/*
 * Binds the head_search_view layout: a LinearLayout root with the TextView btnSearch, a
 * ClearEditText, the container llBack and an ImageView. inflate hands the inflated root to bind,
 * which must find all four children before the private constructor runs, so the fields are never
 * null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrotro.core.widget.edittext.ClearEditText;
import com.rallabex.epd.R;

public final class HeadSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  /**
   * ClearEditText comes from a separate library package; the view with ID cet_word must be of that
   * type, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ClearEditText cetWord;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ImageView tvReturn;

  private HeadSearchViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull ClearEditText cetWord, @NonNull LinearLayout llBack, @NonNull ImageView tvReturn) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cetWord = cetWord;
    this.llBack = llBack;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than parent; parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.head_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSearchViewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break reports the first of the four
    // views that is absent.
    int id;
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cet_word;
      ClearEditText cetWord = ViewBindings.findChildViewById(rootView, id);
      if (cetWord == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_return;
      ImageView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      return new HeadSearchViewBinding((LinearLayout) rootView, btnSearch, cetWord, llBack,
          tvReturn);
    }
    // For example, a layout lacking ll_back throws with a message ending in id/ll_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
