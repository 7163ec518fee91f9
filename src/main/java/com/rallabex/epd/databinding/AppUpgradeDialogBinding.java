/*
 * Typed holder for the views of the app_upgrade_dialog layout. inflate parses the layout, and bind
 * finds two text views, a ProgressBar and two more text views by id; the constructor stores them
 * beside the RelativeLayout root. The lookups follow field order, so when several ids are missing
 * only the first in that order appears in the exception message, and no instance is ever built
 * with some views missing.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class AppUpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView betaUpgradeFeature;

  @NonNull
  public final TextView betaUpgradeInfo;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView upgradeIgnore;

  @NonNull
  public final TextView upgradeUpdate;

  private AppUpgradeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView betaUpgradeFeature, @NonNull TextView betaUpgradeInfo,
      @NonNull ProgressBar pbProgress, @NonNull TextView upgradeIgnore,
      @NonNull TextView upgradeUpdate) {
    this.rootView = rootView;
    this.betaUpgradeFeature = betaUpgradeFeature;
    this.betaUpgradeInfo = betaUpgradeInfo;
    this.pbProgress = pbProgress;
    this.upgradeIgnore = upgradeIgnore;
    this.upgradeUpdate = upgradeUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, and the
    // view is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true, inflate would return
    // parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.app_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpgradeDialogBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the missing view's id for the
    // error below.
    missingId: {
      id = R.id.beta_upgrade_feature;
      TextView betaUpgradeFeature = ViewBindings.findChildViewById(rootView, id);
      if (betaUpgradeFeature == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_info;
      TextView betaUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (betaUpgradeInfo == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.upgrade_ignore;
      TextView upgradeIgnore = ViewBindings.findChildViewById(rootView, id);
      if (upgradeIgnore == null) {
        break missingId;
      }

      id = R.id.upgrade_update;
      TextView upgradeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (upgradeUpdate == null) {
        break missingId;
      }

      return new AppUpgradeDialogBinding((RelativeLayout) rootView, betaUpgradeFeature,
          betaUpgradeInfo, pbProgress, upgradeIgnore, upgradeUpdate);
    }
    // getResourceName gives the full package:type/entry name, e.g. ending in id/pbProgress, so the
    // message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
