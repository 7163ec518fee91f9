/*
 * Shows the pending app upgrade held in AppUpdateViewModel.latestUpgradeInfo and drives its
 * download or install. onCreate closes at once when there is no upgrade info. Otherwise it fills
 * in the version, size, date and upgrade text, switches the labels when the APK is already
 * downloaded, hides Skip for forced upgrades, and registers a download callback that moves the
 * progress bar. The update button leads through UpgradeClickListener and the permission checks to
 * startDownloadService. A forced upgrade keeps the screen open and blocks Back, and any other
 * upgrade finishes the screen once the download starts.
 */
package com.rallabex.epd.ui.setting.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import app.device.ResourceUtils;
import app.device.SessionManager;

import com.rallabex.epd.R;
import com.rallabex.epd.entity.UpgradeInfo;
import com.rallabex.epd.mqtt.entity.message.DownloadNotice;
import com.rallabex.epd.service.UpdateIntentService;
import com.rallabex.epd.ui.main.viewmodel.AppUpdateViewModel;

import callback.EventCallback;

import files.FileUtils;

import permission.PermissionListener;
import permission.PermissionManager;
import permission.SpecialPermission;

import download.DownloadManager;

public class AppUpgradeActivity extends AppCompatActivity {
  public TextView infoText;
  public TextView upgradePointText;
  public TextView skipButton;
  public TextView updateButton;
  public ProgressBar progressBar;

  /**
   * Reads the static upgrade info without a null check, so callers rely on onCreate having
   * returned early when it was null.
   */
  public final String getUpgradePointText() {
    UpgradeInfo info = AppUpdateViewModel.latestUpgradeInfo;
    return info.getUpgradePoint();
  }

  /**
   * Builds three lines: version code, formatted package size, and release time.
   */
  public final String buildInfoText() {
    UpgradeInfo info = AppUpdateViewModel.latestUpgradeInfo;
    StringBuffer buffer = new StringBuffer();
    buffer.append(ResourceUtils.getStringRes(R.string.upgrade_app_version))
        .append(":")
        .append(info.getAppCode())
        .append("\n");
    buffer.append(ResourceUtils.getStringRes(R.string.device_app_package_size))
        .append(":")
        .append(FileUtils.formatSize(info.getSize()))
        .append("\n");
    String time = info.getCreateTime();
    // Show the date part only; fall back to the raw value
    try {
      // Keeps the text before the first space, for example the date part of a date and time. A
      // value with no space is kept whole, and a null value fails here and is appended as "null"
      // in the catch.
      String[] items = time.split(" ");
      buffer.append(ResourceUtils.getStringRes(R.string.upgrade_app_release_time))
          .append(":")
          .append(items[0]);
    } catch (Exception e) {
      buffer.append(ResourceUtils.getStringRes(R.string.upgrade_app_release_time))
          .append(":")
          .append(time);
    }
    return buffer.toString();
  }

  /**
   * Requests the special notification access. Denial closes the activity, and a grant starts the
   * download.
   */
  public final void checkNotificationAccess(UpgradeInfo info, String urlPath, int size) {
    PermissionManager.getInstance().requestSpecialPermission(SpecialPermission.NOTIFICATION_ACCESS,
        this, new PermissionListener() {
          @Override
          public void onPermissionDenied(String deniedPermission) {
            AppUpgradeActivity.this.finish();
          }

          @Override
          public void onPermissionsGranted() {
            startDownloadService(info, urlPath, size);
          }
        });
  }

  public <T extends View> T findView(@IdRes int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // From API 21 the status bar is transparent and the layout draws behind it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = this.getWindow();
      window.setStatusBarColor(Color.TRANSPARENT);
      window.getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    setContentView(R.layout.activity_app_upgrade);
    final UpgradeInfo upgradeInfo = AppUpdateViewModel.latestUpgradeInfo;
    // The return is needed because every later step reads fields of upgradeInfo.
    if (upgradeInfo == null) {
      finish();
      return;
    }
    infoText = findView(R.id.infoText);
    upgradePointText = findView(R.id.upgradePointText);
    skipButton = findView(R.id.skipButton);
    updateButton = findView(R.id.updateButton);
    progressBar = findView(R.id.progressBar);

    infoText.setText(buildInfoText());
    upgradePointText.setText(getUpgradePointText());

    // The downloaded check uses both the file URL and the expected size. When it passes, the
    // buttons read cancel and install instead of skip and update.
    final boolean hasDownloaded = UpdateIntentService.Companion
        .isApkDownloaded(upgradeInfo.getFileUrl(), upgradeInfo.getSize());
    if (hasDownloaded) {
      skipButton.setText(ResourceUtils.getStringRes(R.string.component_cancel));
      updateButton.setText(ResourceUtils.getStringRes(R.string.common_install_now));
    }

    if (upgradeInfo.isForceFlag()) {
      skipButton.setVisibility(View.GONE);
    } else {
      skipButton.setVisibility(View.VISIBLE);
    }

    // The callback holds references to this activity's views, so it is unregistered in onDestroy.
    // At 100 percent the progress bar is hidden and the update button returns as an install
    // button.
    DownloadManager.getInstance().register(new EventCallback<DownloadNotice>() {
      @Override
      public void onEvent(DownloadNotice download) {
        progressBar.setProgress(download.getProgress());
        if (download.getProgress() == 100) {
          updateButton.setText(ResourceUtils.getStringRes(R.string.common_install_now));
          updateButton.setVisibility(View.VISIBLE);
          progressBar.setVisibility(View.GONE);
        }
      }
    });
    updateButton.setOnClickListener(new UpgradeClickListener(this, upgradeInfo));
    skipButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!upgradeInfo.isForceFlag()) {
          // The time of skipping is recorded only for upgrades that are not forced.
          SessionManager.INSTANCE.setUpgradeIgnoreTime(System.currentTimeMillis());
        }
        // Skipping also stops any download in progress before the screen closes.
        UpdateIntentService.Companion.stopDownload(AppUpgradeActivity.this);
        AppUpgradeActivity.this.finish();
      }
    });
  }

  public final void startDownloadService(UpgradeInfo info, String urlPath, int size) {
    UpdateIntentService.Companion
        .startDownload(AppUpgradeActivity.this, urlPath, size);
    // A forced upgrade keeps the screen open and shows the progress
    if (info.isForceFlag()) {
      updateButton.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
    } else {
      AppUpgradeActivity.this.finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    DownloadManager.getInstance().unregister();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      UpgradeInfo upgradeInfo = AppUpdateViewModel.latestUpgradeInfo;
      // Back is blocked while a forced upgrade is pending
      if (upgradeInfo != null && upgradeInfo.isForceFlag()) {
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }
}
