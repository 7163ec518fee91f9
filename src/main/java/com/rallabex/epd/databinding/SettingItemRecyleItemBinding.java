/*
 * Gives callers typed access to the views of a settings row whose root is a LinearLayout. inflate
 * creates the row and passes its root to bind. bind finds three children in order, uses the root
 * itself as llItem, and throws an exception naming the first child that is absent.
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

import com.rallabex.epd.R;

public final class SettingItemRecyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This is the root view, the same object getRoot returns; it is not found by id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvTitle;

  private SettingItemRecyleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llItem, @NonNull ImageView tvArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.tvArrow = tvArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemRecyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemRecyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row layout params from it. It also
    // keeps the returned view as the row root, which is what bind expects.
    View root = inflater.inflate(R.layout.setting_item_recyle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemRecyleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id always holds the constant of the lookup in progress, so a break leaves it pointing at the
    // missing child. If ivIcon resolves but tvArrow does not, the message names tvArrow.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This cast does no lookup. It throws ClassCastException if the root is not a LinearLayout,
      // before tvArrow or tvTitle are checked.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvArrow;
      ImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SettingItemRecyleItemBinding((LinearLayout) rootView, ivIcon, llItem, tvArrow,
          tvTitle);
    }
    // Reached only through a break, with id naming the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
