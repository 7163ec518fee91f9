/*
 * Two device checks: whether external storage is in the mounted state, and whether a service with
 * a given class name appears among the running services that ActivityManager reports.
 */
package device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

public class SystemUtils {

    /**
     * Whether external storage is mounted and writable.
     */
    public static boolean hasSdCard(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            // Compares against the component's fully qualified class name, so the caller must pass
            // that form rather than a simple name.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
