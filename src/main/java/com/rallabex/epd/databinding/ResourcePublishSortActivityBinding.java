/*
 * Binds the resource_publish_sort_activity layout: a LinearLayout root holding a RecyclerView and
 * a confirm button. Both inflate overloads inflate the layout and finish in bind. bind finds the
 * two children by id and only then calls the private constructor, so neither field is ever null.
 * If a child is absent, bind throws a NullPointerException naming it.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

/**
 * Binding for R.layout.resource_publish_sort_activity.
 */
public final class ResourcePublishSortActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnConfirm;

  private ResourcePublishSortActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourcePublishSortActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourcePublishSortActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true, addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.resource_publish_sort_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourcePublishSortActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view. If recycler_view is absent, btn_confirm
    // is not searched.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Binding succeeds only when the root is a LinearLayout; any other type throws
      // ClassCastException at this cast.
      return new ResourcePublishSortActivityBinding((LinearLayout) rootView, recyclerView, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
