/*
 * Exercises PermissionManager's notification-access flow against Robolectric's NotificationManager
 * shadow. When notifications are off, the request opens the app-details settings screen for a
 * result. On return, the enabled state is read again and the listener reports granted or denied.
 * When notifications are already on, the request grants at once and starts no screen. The test
 * sets the shadow's enabled flag to stand for the user's choice on that screen.
 */
package permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A special permission is granted on its settings screen and re-read when the screen returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpecialPermissionTest {
    /**
     * Holds the word written by whichever listener callback ran last, and stays null until one
     * runs.
     */
    private String outcome;

    /**
     * Each request gets a fresh listener, and all of them write into the shared outcome field.
     */
    private PermissionListener listener() {
        return new PermissionListener() {
            @Override
            public void onPermissionDenied(String permission) {
                outcome = "denied";
            }

            @Override
            public void onPermissionsGranted() {
                outcome = "granted";
            }
        };
    }

    @Test
    public void settingsScreenDecides() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowActivity shadow = shadowOf(activity);

        // Off: the app's settings open; the user turns notifications on and comes back.
        shadowOf(nm).setNotificationsEnabled(false);
        PermissionManager.getInstance().requestSpecialPermission(SpecialPermission.NOTIFICATION_ACCESS, activity, listener());
        // Takes the intent the request started for a result, so its action can be checked and the
        // result sent back.
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The flag changes before the result is delivered, as if the user had switched
        // notifications on in settings.
        shadowOf(nm).setNotificationsEnabled(true);
        // The result code is RESULT_CANCELED, yet the outcome is granted. The decision therefore
        // comes from re-reading the notification state, not from the result code.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // Runs any main-thread work posted after the result, so the listener has been called
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("granted", outcome);

        // Still off on return: denied.
        shadowOf(nm).setNotificationsEnabled(false);
        PermissionManager.getInstance().requestSpecialPermission(SpecialPermission.NOTIFICATION_ACCESS, activity, listener());
        // Returns from the second settings screen while notifications are still off.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("denied", outcome);

        // Already on: granted at once, no screen.
        outcome = null;
        shadowOf(nm).setNotificationsEnabled(true);
        PermissionManager.getInstance().requestSpecialPermission(SpecialPermission.NOTIFICATION_ACCESS, activity, listener());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("granted", outcome);
        // Null here shows the already-granted path started no settings screen.
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
