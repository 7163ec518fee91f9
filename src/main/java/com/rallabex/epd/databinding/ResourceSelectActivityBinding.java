/*
 * Exposes the resource_select_activity layout: a LinearLayout root with a SlidingTabLayout, a
 * ViewPager and an add button. inflate creates and optionally attaches the tree, then calls bind.
 * bind resolves the three children in order before constructing the object, so the final fields
 * are never null. The first absent id ends binding with a NullPointerException.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallabex.epd.R;

/**
 * Binding for R.layout.resource_select_activity.
 */
public final class ResourceSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout ctlTab;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final Button btnAdd;

  private ResourceSelectActivityBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout ctlTab, @NonNull ViewPager viewPager, @NonNull Button btnAdd) {
    this.rootView = rootView;
    this.ctlTab = ctlTab;
    this.viewPager = viewPager;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. Attaching is left to addView below, which fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.resource_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that was not found.
    missingId: {
      // The result is assigned as SlidingTabLayout, so a view of another class under this id
      // throws ClassCastException.
      id = R.id.ctl_tab;
      SlidingTabLayout ctlTab = ViewBindings.findChildViewById(rootView, id);
      if (ctlTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ResourceSelectActivityBinding((LinearLayout) rootView, ctlTab, viewPager, btnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
