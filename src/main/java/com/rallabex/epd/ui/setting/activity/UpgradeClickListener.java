/*
 * Handles a click on the upgrade screen's update button. If the APK is already downloaded, it
 * installs that file. Otherwise it requires storage and checks that no download is running, then
 * gets notification permission before the activity starts the download. From API 33 that goes
 * through a runtime request handled by NotificationPermissionCallback, and on older versions
 * straight to checkNotificationAccess.
 */
package com.rallabex.epd.ui.setting.activity;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.rallabex.epd.R;
import com.rallabex.epd.entity.UpgradeInfo;
import com.rallabex.epd.service.UpdateIntentService;

import permission.PermissionManager;

import device.SystemUtils;

import java.io.File;

public class UpgradeClickListener implements View.OnClickListener {
  public final AppUpgradeActivity activity;
  public final UpgradeInfo info;

  public UpgradeClickListener(AppUpgradeActivity activity, UpgradeInfo info) {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public void onClick(View v) {
    final UpdateIntentService.Companion helper = UpdateIntentService.Companion;

    if (helper.isApkDownloaded(info.getFileUrl(), info.getSize())) {
      final File apkFile = helper.getApkFile(info.getFileUrl(), info.getSize());
      // If the file lookup returns null, the click does nothing and shows no message.
      if (apkFile != null) {
        helper.installApk(activity, apkFile);
      }
    } else {
      if (!SystemUtils.hasSdCard(activity)) {
        Toast.makeText(activity, R.string.common_no_sdcard, Toast.LENGTH_SHORT).show();
        return;
      }
      // Either the helper's downloading flag or a running UpdateIntentService is enough to show
      // the downloading toast and start nothing new.
      if (helper.isDownloading()
          || SystemUtils.isServiceRunning(activity, UpdateIntentService.class.getName())) {
        Toast.makeText(activity, R.string.upgrade_downloading, Toast.LENGTH_SHORT).show();
      } else {
        final String fileUrl = info.getFileUrl();
        final int size = info.getSize();
        // Notifications need a runtime permission from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          // The grant callback carries this listener, so it can reach the activity and upgrade
          // info and continue with the same URL and size.
          PermissionManager.getInstance().requestPermissions(activity,
              new String[]{"android.permission.POST_NOTIFICATIONS"},
              new NotificationPermissionCallback(this, fileUrl, size));
        } else {
          activity.checkNotificationAccess(info, fileUrl, size);
        }
      }
    }
  }
}
