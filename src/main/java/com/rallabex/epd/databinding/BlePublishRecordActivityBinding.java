/*
 * Binds a LinearLayout-rooted layout that holds a TitleBar, a SwipeRefreshLayout, a RecyclerView
 * and a button. bind resolves these four children in that order and throws a NullPointerException
 * naming the first absent id. inflate always inflates detached and adds the root to the parent
 * itself only when asked.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

/**
 * Binding for R.layout.ble_publish_record_activity.
 */
public final class BlePublishRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnAdd;

  private BlePublishRecordActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull Button btnAdd) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlePublishRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlePublishRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind runs on the complete tree before the root is placed in parent; a
    // null parent with attachToParent true would throw on the next line.
    View root = inflater.inflate(R.layout.ble_publish_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlePublishRecordActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the error path reports exactly which view was absent.
    int id;
    missingId: {
      id = R.id.titleBar;
      // Each lookup searches all descendants of rootView, so a view is found however deeply it is
      // nested in the layout.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new BlePublishRecordActivityBinding((LinearLayout) rootView, titleBar, swipeRefreshLayout, recyclerView, btnAdd);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
