/*
 * Exposes the resource_sys_select_fragment layout: a LinearLayout root holding a RecyclerView and
 * a MySwipeRefreshLayout. Both inflate overloads inflate the layout and finish in bind. bind
 * resolves the two children by id and constructs the binding only after both are found, so the
 * public fields are never null. A missing child stops binding with a NullPointerException naming
 * its id.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.MySwipeRefreshLayout;

/**
 * Binding for R.layout.resource_sys_select_fragment.
 */
public final class ResourceSysSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  private ResourceSysSelectFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull MySwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceSysSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceSysSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the addView call
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_sys_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceSysSelectFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If recycler_view is missing, the break leaves id at
    // R.id.recycler_view and swipe_refresh_layout is not searched.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // A view under this id that is not a MySwipeRefreshLayout throws ClassCastException on
      // assignment.
      MySwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast accepts only a LinearLayout root; any other type throws ClassCastException.
      return new ResourceSysSelectFragmentBinding((LinearLayout) rootView, recyclerView, swipeRefreshLayout);
    }
    // Reached only via break; getResourceName turns id into a package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
