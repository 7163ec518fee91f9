/*
 * Handles one special permission request at a time through static state. pending holds the
 * permission whose screen is open, and hostStopped records that the host went to the background
 * under that screen. requestSpecialPermission answers at once when the permission is already
 * granted. Otherwise it records the request and launches the settings screen with a request code
 * of 100 plus the enum ordinal. handleActivityResult or checkPendingPermission then reads the
 * grant again. The outcome goes to PermissionManager under the permission's Android name.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Special permissions are granted on a system settings screen, not in a dialog. The host opens
 * that screen, and the state is read again when the host gets the screen's result or, after it
 * was stopped under the screen, resumes; PermissionManager's listeners then get the outcome.
 */
public class SpecialPermissionHandler {

    // The special permission whose settings screen is open, or null.
    private static SpecialPermission pending;
    /**
     * Set by the host through setHostStopped; together with pending, it tells isCheckPending that
     * a resume should trigger a re-check.
     */
    private static boolean hostStopped;

    public static void requestSpecialPermission(PermissionHost host, SpecialPermission permission) {
        Context context = host.getHostContext();
        if (isGranted(context, permission)) {
            notifyResult(permission, true);
            return;
        }
        pending = permission;
        hostStopped = false;
        // The package: URI opens this app's own entry on the settings screen.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        host.launchIntentForResult(new Intent(settingsAction(permission), uri), requestCode(permission));
    }

    public static void handleActivityResult(Context context, int requestCode, int resultCode) {
        // Results with another request code, or arriving when nothing is pending, are ignored.
        if (pending != null && requestCode == requestCode(pending)) {
            checkPendingPermission(context);
        }
    }

    public static boolean isCheckPending() {
        return pending != null && hostStopped;
    }

    public static void checkPendingPermission(Context context) {
        SpecialPermission permission = pending;
        // The state is cleared before notifying, so if both a result and a resume arrive, only the
        // first call reports.
        pending = null;
        hostStopped = false;
        if (permission != null) {
            notifyResult(permission, isGranted(context, permission));
        }
    }

    public static void setHostStopped(boolean stopped) {
        hostStopped = stopped;
    }

    private static boolean isGranted(Context context, SpecialPermission permission) {
        switch (permission) {
            // Below Android O here (M and R for the other cases), no settings grant exists, so the
            // permission counts as granted.
            case INSTALL:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                        || context.getPackageManager().canRequestPackageInstalls();
            case OVERLAY:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
            case SETTING:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
            // Checks whether notifications are enabled, on every Android version.
            case NOTIFICATION_ACCESS:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            default:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
        }
    }

    private static String settingsAction(SpecialPermission permission) {
        switch (permission) {
            case INSTALL:
                return Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
            case OVERLAY:
                return Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
            case SETTING:
                return Settings.ACTION_MANAGE_WRITE_SETTINGS;
            case NOTIFICATION_ACCESS:
                return Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            default:
                return Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        }
    }

    private static int requestCode(SpecialPermission permission) {
        // Gives each constant its own code; for example, ordinal 2 gives 102.
        return 100 + permission.ordinal();
    }

    // The names PermissionManager.requestSpecialPermission registers the listener under.
    private static void notifyResult(SpecialPermission permission, boolean granted) {
        String name;
        switch (permission) {
            case INSTALL:
                name = "android.permission.REQUEST_INSTALL_PACKAGES";
                break;
            case OVERLAY:
                name = "android.permission.SYSTEM_ALERT_WINDOW";
                break;
            case SETTING:
                name = "android.permission.WRITE_SETTINGS";
                break;
            case NOTIFICATION_ACCESS:
                // This permission has no Android permission string, so its enum name is the key
                // the listener waits under.
                name = permission.name();
                break;
            default:
                name = "android.permission.MANAGE_EXTERNAL_STORAGE";
        }
        PermissionManager.getInstance().notifyPermissionResult(name,
                granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    }
}
