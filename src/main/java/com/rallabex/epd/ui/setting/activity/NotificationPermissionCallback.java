/*
 * Handles the result of the notification runtime permission request made by UpgradeClickListener.
 * Denial closes the upgrade activity, and a grant moves on to the activity's special
 * notification-access check, which starts the download.
 */
package com.rallabex.epd.ui.setting.activity;

import permission.PermissionListener;

public class NotificationPermissionCallback extends PermissionListener {
  public final UpgradeClickListener listener;
  public final String fileUrl;
  public final int size;

  public NotificationPermissionCallback(UpgradeClickListener listener, String fileUrl, int size) {
    this.listener = listener;
    this.fileUrl = fileUrl;
    this.size = size;
  }

  @Override
  public void onPermissionDenied(String deniedPermission) {
    listener.activity.finish();
  }

  @Override
  public void onPermissionsGranted() {
    listener.activity.checkNotificationAccess(listener.info, fileUrl, size);
  }
}
