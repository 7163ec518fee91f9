/*
 * Looks up a string resource through the top activity's resources when an activity exists.
 * Otherwise it uses the application context, and returns "" when neither is available.
 */
package app.device;

import android.app.Activity;
import android.content.Context;

import com.melrotro.core.app.BaseApplication;

import manager.ActivityStackManager;

public class ResourceUtils {

    public static String getStringRes(int id) {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (null != activity) {
            return activity.getResources().getString(id);
        }
        Context context = BaseApplication.getContext();
        if (null != context) {
            return context.getResources().getString(id);
        }
        return "";
    }
}
