/*
 * Builds the permission arrays for camera, Bluetooth, Wi-Fi, combined and media use, checks
 * whether they are granted, and shows toasts and dialogs about them. The Bluetooth and Wi-Fi
 * arrays both start from the same two location permissions and add the ones their API level needs.
 * getRequiredPermissions merges the two lists and drops duplicates. The dialogs take their title
 * and button texts from the app's string resources.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.rallabex.epd.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The runtime permissions each job asks for, by API level, and the messages shown when they are
 * refused.
 */
public class DialogHelper {

    public static String[] cameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    /**
     * Scanning and connecting over BLE: location, and from API 31 BLUETOOTH_SCAN/CONNECT.
     */
    public static String[] getBluetoothPermissions() {
        return bluetooth().toArray(new String[0]);
    }

    /**
     * Wi-Fi Direct: location, and from API 33 NEARBY_WIFI_DEVICES.
     */
    public static String[] getWifiPermissions() {
        return wifi().toArray(new String[0]);
    }

    /**
     * Device net config and the Bluetooth list use both BLE and Wi-Fi.
     */
    public static String[] getRequiredPermissions() {
        // LinkedHashSet drops the location entries found in both lists and keeps insertion order.
        // On API 33 the result is fine location, coarse location, BLUETOOTH_SCAN,
        // BLUETOOTH_CONNECT and NEARBY_WIFI_DEVICES.
        Set<String> set = new LinkedHashSet<>(bluetooth());
        set.addAll(wifi());
        return set.toArray(new String[0]);
    }

    /**
     * API 33: pictures and videos.
     */
    public static String[] getMediaPermissions() {
        return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    }

    /**
     * API 34: the media permissions together with the user-selected (partial) access.
     */
    public static String[] getPartialMediaPermissions() {
        return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty array counts as all granted.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showTipDialog(Context context, String message) {
        // A null listener makes the positive button simply close the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.lit_dialog_tips_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * A refused permission can then only be granted in the app's system settings, which the
     * positive button opens.
     */
    public static void showPermissionDialog(final Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.lit_dialog_tips_title)
                .setMessage(message)
                .setNegativeButton(R.string.lit_cancel, null)
                .setPositiveButton(R.string.permission_open_settings, (dialog, which) -> {
                    // The package: URI opens this app's own details page.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + context.getPackageName()));
                    // NEW_TASK lets the activity start from a context that is not an Activity.
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                })
                .show();
    }

    private static List<String> bluetooth() {
        // location builds a new list on every call, so appending here does not change the Wi-Fi
        // list.
        List<String> list = location();
        // S is API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            list.add(Manifest.permission.BLUETOOTH_SCAN);
            list.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        return list;
    }

    private static List<String> wifi() {
        List<String> list = location();
        // TIRAMISU is API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.NEARBY_WIFI_DEVICES);
        }
        return list;
    }

    private static List<String> location() {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return list;
    }
}
