/*
 * Follows the app upgrade from the prompt to the install request. After login, MainActivity starts
 * AppUpgradeActivity, whose button finishes it and starts UpdateIntentService. The test runs that
 * service by hand and waits for the install intent. It then checks the downloaded file's size and
 * folder against the upgrade info the view model cached.
 */
package com.rallabex.epd.ui;

import static com.rallabex.epd.ui.AccountTest.logIn;
import static com.rallabex.epd.ui.AccountTest.next;
import static com.rallabex.epd.ui.AccountTest.nextName;
import static com.rallabex.epd.ui.AccountTest.open;
import static com.rallabex.epd.ui.AccountTest.waitUntil;
import static com.rallabex.epd.ui.Touch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import app.storage.StoragePaths;

import com.rallabex.epd.service.UpdateIntentService;
import com.rallabex.epd.stub.cloud.CloudServer;
import com.rallabex.epd.ui.main.activity.MainActivity;
import com.rallabex.epd.ui.main.viewmodel.AppUpdateViewModel;
import com.rallabex.epd.ui.setting.activity.AppUpgradeActivity;

import net.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * The app upgrade from the update prompt. The app's storage paths are fixed for its process, as on a
 * device, while Robolectric gives each test a new data directory, so this test runs in a JVM of its
 * own (the pom's upgrade-fork execution).
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Before
    public void setUp() {
        // The local CloudServer on a free port serves both the upgrade info and the file to
        // download.
        ServerConfig.PrimaryHost.INSTANCE.set(CloudServer.start(0).getBaseUrl());
    }

    @After
    public void tearDown() {
        CloudServer.stop();
    }

    @Test
    public void upgradeDownloadsTheApkThenAsksToInstallIt() throws Exception {
        logIn("demo01", "demo123");
        open(MainActivity.class);
        waitUntil(() -> AppUpgradeActivity.class.getName().equals(nextName()));
        // Notification permission and mounted external storage are set before the upgrade screen
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppUpgradeActivity upgrade = open(AppUpgradeActivity.class);
        tap(upgrade.updateButton);
        assertTrue(upgrade.isFinishing());
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records started services without running them. The service is therefore
        // built from the recorded intent and given one start command here.
        Robolectric.buildService(UpdateIntentService.class, download).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = next();
        // The install intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        int size = AppUpdateViewModel.latestUpgradeInfo.getSize();
        File apk = UpdateIntentService.Companion.getApkFile(AppUpdateViewModel.latestUpgradeInfo.getFileUrl(), size);
        // The file's length must equal the size in the upgrade info, and it must sit in
        // StoragePaths' update directory. Canonical paths are compared so that links or relative
        // parts do not cause a mismatch.
        assertEquals(size, apk.length());
        assertEquals(new File(StoragePaths.INSTANCE.getUpdateDirPath()).getCanonicalFile(), apk.getParentFile().getCanonicalFile());
    }
}
