package permission;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tracks the names still awaited for one request and posts the outcome to its looper, so callbacks
 * never run inside the manager's lock.
 */
public abstract class PermissionListener {

    public static final String TAG = "e";

    // Looper for handling callbacks on correct Thread
    public Looper looper;

    // Permissions still waiting for a result
    public final Set<String> pendingPermissions = new HashSet<>(1);

    public PermissionListener() {
        // Defaults to the main thread. The field is public, so a caller may replace it before any
        // result arrives.
        looper = Looper.getMainLooper();
    }

    /**
     * Returns true if the listener is no longer pending any permissions and can be finalized.
     *
     * @param permission  Permission that was granted or denied.
     * @param grantResult Result either PERMISSION_GRANTED or PERMISSION_DENIED.
     * @return True if the listener is finalized.
     */
    @CallSuper
    public final synchronized boolean onPermissionResult(@NonNull String permission, int grantResult) {
        // Any value other than PERMISSION_GRANTED counts as a denial.
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            return dispatchPermissionState(permission, PermissionState.GRANTED);
        } else {
            return dispatchPermissionState(permission, PermissionState.DENIED);
        }
    }

    @CallSuper
    public final synchronized boolean dispatchPermissionState(@NonNull String permission, PermissionState state) {
        // The name is removed first, so the emptiness checks below already leave it out.
        pendingPermissions.remove(permission);

        if (state == PermissionState.GRANTED) {
            // A grant finalizes only the last pending name. With {A, B} pending, A granted returns
            // false, and B granted posts onPermissionsGranted and returns true.
            if (pendingPermissions.isEmpty()) {
                // Finished permission request, notify callback.
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        onPermissionsGranted();
                    }
                });
                return true;
            }
        } else if (state == PermissionState.DENIED) {
            // One denial finalizes at once, even while other names are pending, so at most one
            // onPermissionDenied is posted per listener.
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    onPermissionDenied(permission);
                }
            });
            return true;
        } else if (state == PermissionState.NOT_FOUND) {
            // The default isPermissionUnknown returns true, so an unknown name counts like a
            // grant.
            if (isPermissionUnknown(permission)) {
                if (pendingPermissions.isEmpty()) {
                    // Finished permission request, notify callback.
                    new Handler(looper).post(new Runnable() {
                        @Override
                        public void run() {
                            onPermissionsGranted();
                        }
                    });
                    return true;
                }
            } else {
                // The permission is not known and the request is treated as denied.
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        onPermissionDenied(permission);
                    }
                });
                return true;
            }
        }

        // The permission did not finalize the result.
        return false;
    }

    /**
     * Invoked when the permission was denied.
     *
     * @param permission Permission that was denied.
     */
    public abstract void onPermissionDenied(String permission);

    /**
     * Invoked when all the permissions are granted.
     */
    public abstract void onPermissionsGranted();

    /**
     * Callback to additionally filter permissions not found in {@code Manifest.permission}.
     *
     * @return True if the permission was not found on purpose (this will invoke {@link
     * #onPermissionsGranted()} once all granted permissions are also finalized), false if the
     * permission was a result of a programming mistake (such as a typo) and the request should be
     * cancelled and {@link #onPermissionDenied(String)} should be invoked.
     */
    public synchronized boolean isPermissionUnknown(String permission) {
        // Override this to return false and turn unknown names into denials.
        Log.d(TAG, "Permission not found: " + permission);
        return true;
    }

    /**
     * 添加 pending 状态的权限
     */
    @CallSuper
    public final synchronized void addPendingPermissions(@NonNull String[] permissions) {
        // The set keeps each name once, so duplicates in the array collapse.
        Collections.addAll(pendingPermissions, permissions);
    }
}
