/*
 * Central singleton that tracks runtime and special Android permission requests and routes their
 * results to listeners. requestPermissions registers the listener with its pending set. It then
 * checks each permission against the Manifest.permission names loaded at construction and against
 * the current grant state. Outcomes that are already known are dispatched at once, and a headless
 * host fragment is asked for the rest. Results come back through notifyPermissionResults, which
 * feeds them to each registered listener until one finalizes it and then drops that listener. A
 * manager-wide pending set stops a permission from being requested again while an earlier request
 * for it is still outstanding.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrotro.core.permission.PermissionSupportFragment;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionManager {

    public static final String TAG = "d";

    // 单例实例
    public static PermissionManager instance;

    // 两个重要的权限列表
    public final Set<String> pendingPermissions = new HashSet<>(1);    // 挂起的权限列表
    /**
     * Filled once by loadManifestPermissions from the constructor; a requested name absent here is
     * reported as NOT_FOUND instead of being requested.
     */
    public final Set<String> manifestPermissions = new HashSet<>(1);   // Manifest.permission 中的权限列表

    // 回调列表
    public final List<SoftReference<PermissionListener>> callbacks = new ArrayList<>(1);

    public PermissionManager() {
        // 初始化 Manifest.permission 中的权限列表
        loadManifestPermissions();
    }

    /**
     * 获取单例的实例
     */
    public static PermissionManager getInstance() {
        // Created on the first call and reused afterwards, so the host fragments and the request
        // code all talk to the same instance.
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * 注册权限回调
     *
     * @param permissions 权限数组
     * @param callback    回调对象
     */
    public final synchronized void registerCallback(@NonNull String[] permissions, @Nullable PermissionListener callback) {
        // A null listener is not registered; its permissions are still requested later, but no
        // listener is told the outcome.
        if (callback == null) {
            return;
        }

        // 给回调挂上挂起的权限
        callback.addPendingPermissions(permissions);
        // 添加到回调列表中
        callbacks.add(new SoftReference<>(callback));
    }

    /**
     * 6.0 以下的版本检查权限
     *
     * @param activity    Activity 对象
     * @param permissions 请求的权限列表
     * @param callback    回调对象
     */
    public final void checkLegacyPermissions(@NonNull Activity activity,
                                             @NonNull String[] permissions,
                                             @Nullable PermissionListener callback) {
        for (String permission : permissions) {
            // Without a listener there is no one to tell, so the loop does nothing.
            if (callback == null) {
                continue;
            }

            // Each outcome is decided on the spot: NOT_FOUND for names outside
            // Manifest.permission, otherwise DENIED or GRANTED from checkSelfPermission. The
            // boolean that says whether the listener finalized is ignored, so the listener stays
            // in callbacks.
            if (!manifestPermissions.contains(permission)) {
                callback.dispatchPermissionState(permission, PermissionState.NOT_FOUND);
            } else if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                callback.dispatchPermissionState(permission, PermissionState.DENIED);
            } else {
                callback.dispatchPermissionState(permission, PermissionState.GRANTED);
            }
        }
    }

    /**
     * 获取权限控制的 Fragment
     *
     * @param activity Activity 对象
     * @return PermissionHost
     */
    public final PermissionHost getPermissionFragment(Activity activity) {
        PermissionHost permissionFragment;

        // A FragmentActivity gets the androidx PermissionSupportFragment and any other Activity
        // gets PlatformPermissionFragment. Both are looked up by the tag TAG_PERMISSION, so an
        // existing fragment is reused instead of adding a second one.
        if (activity instanceof FragmentActivity) {
            // FragmentActivity 使用 Android-x 的 Fragment
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            androidx.fragment.app.FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();

            // The cast throws ClassCastException if a fragment of another type is stored under the
            // same tag.
            permissionFragment = (PermissionSupportFragment) fragmentManager.findFragmentByTag("TAG_PERMISSION");

            // 如果 fragment 为 null，则新建 Fragment 并添加到 Activity 上面
            if (permissionFragment == null) {
                permissionFragment = PermissionSupportFragment.newInstance();
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state. executePendingTransactions then attaches the fragment at once,
                // so the caller can call requestRuntimePermissions on it right away.
                fragmentManager.beginTransaction()
                        .add((PermissionSupportFragment) permissionFragment, "TAG_PERMISSION")
                        .commitAllowingStateLoss();

                // Ensure the fragment is initialized ASAP.
                fragmentManager.executePendingTransactions();
            }
        } else {
            // 其他 Activity 使用 android.app 的 Fragment
            android.app.FragmentManager fragmentManager = activity.getFragmentManager();

            permissionFragment = (PlatformPermissionFragment) fragmentManager.findFragmentByTag("TAG_PERMISSION");

            if (permissionFragment == null) {
                permissionFragment = PlatformPermissionFragment.newInstance();
                fragmentManager.beginTransaction()
                        .add((PlatformPermissionFragment) permissionFragment, "TAG_PERMISSION")
                        .commitAllowingStateLoss();

                // Ensure the fragment is initialized ASAP.
                fragmentManager.executePendingTransactions();
            }
        }

        return permissionFragment;
    }

    /**
     * 获取没有被授予的权限列表
     *
     * @param activity    Activity 对象
     * @param permissions 请求的权限列表
     * @param callback    回调对象
     * @return 需要重新请求的权限列表
     */
    @NonNull
    public final List<String> getPermissionsToRequest(@NonNull Activity activity,
                                                      @NonNull String[] permissions,
                                                      @Nullable PermissionListener callback) {
        List<String> permissionsToRequest = new ArrayList<>(permissions.length);

        for (String permission : permissions) {
            // If the permission was not found in Manifest.permission notify the callback.
            if (!manifestPermissions.contains(permission)) {
                // A name not found in Manifest.permission is dispatched as NOT_FOUND but is never
                // added to the request list.
                if (callback != null) {
                    callback.dispatchPermissionState(permission, PermissionState.NOT_FOUND);
                }
            } else if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Don't add the permission to request if it was already requested.
                if (!pendingPermissions.contains(permission)) {
                    // A permission already in the manager-wide pending set is left out. The
                    // earlier request's result will still reach this listener, because
                    // notifyPermissionResults offers every result to each registered listener.
                    permissionsToRequest.add(permission);
                }
            } else if (callback != null) {
                // If the permission has already been granted, immediately notify the callback.
                callback.dispatchPermissionState(permission, PermissionState.GRANTED);
            }
        }

        return permissionsToRequest;
    }

    /**
     * Reports whether any of the given permissions is still waiting for a system result from an
     * earlier request; requestPermissions uses it to decide whether a listener must stay
     * registered.
     */
    private boolean hasPendingPermission(@NonNull String[] permissions) {
        for (String permission : permissions) {
            if (pendingPermissions.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从 Manifest.permission 中读取权限列表
     */
    public final synchronized void loadManifestPermissions() {
        // Reads every public field of Manifest.permission by reflection; for static fields the
        // argument to field.get is ignored, so their constant values are collected.
        for (final Field field : Manifest.permission.class.getFields()) {
            String permission = null;

            try {
                permission = (String) field.get("");
            } catch (IllegalAccessException | IllegalArgumentException e) {
                // IllegalArgumentException: an instance field, as Robolectric adds to its classes.
                Log.e(TAG, "Could not access field", e);
            }

            manifestPermissions.add(permission);
        }
    }

    /**
     * 单个权限请求结果通知
     *
     * @param permission  请求的权限
     * @param grantResult 结果
     */
    public synchronized void notifyPermissionResult(@NonNull String permission, @NonNull int grantResult) {
        // Wraps a single result in one-element arrays so it follows the same path as a batch.
        notifyPermissionResults(new String[]{permission}, new int[]{grantResult});
    }

    /**
     * 多个权限请求结果通知
     *
     * @param permissions  请求的权限列表
     * @param grantResults 每个请求的结果
     */
    public synchronized void notifyPermissionResults(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // Extra entries in the longer array are ignored; for example, 3 names with 2 results
        // handles only the first 2.
        final int length = Math.min(permissions.length, grantResults.length);

        // For each callback in the list find out if it is finalized.
        for (Iterator<SoftReference<PermissionListener>> iterator = callbacks.iterator(); iterator.hasNext(); ) {
            SoftReference<PermissionListener> reference = iterator.next();
            // get returns null once the listener has been reclaimed. Such an entry is dropped on
            // the first result, but only when at least one result arrived.
            PermissionListener callback = reference.get();

            // Results are fed to this listener in order until one finalizes it. Example: a
            // listener pending {A, B} with both granted. A leaves {B} and returns false; B empties
            // the set, posts onPermissionsGranted and returns true, so the entry is removed. Had A
            // been denied, onPermissionDenied(A) would be posted, the entry removed at once, and B
            // never passed to it.
            for (int index = 0; index < length; index++) {
                // Only remove the callback from the list if it is finalized.
                if (callback == null || callback.onPermissionResult(permissions[index], grantResults[index])) {
                    // Removing through the iterator keeps the walk over callbacks valid; clear
                    // then drops the soft reference's target.
                    iterator.remove();
                    reference.clear();
                    break;
                }
            }
        }

        // The results have arrived, so these permissions are no longer pending.
        for (int index = 0; index < length; index++) {
            // This runs after all listeners have seen the results, so a later call can request
            // these names again.
            pendingPermissions.remove(permissions[index]);
        }
    }

    /**
     * 移除回调
     *
     * @param callback 回调对象
     */
    public final synchronized void removeCallback(@Nullable PermissionListener callback) {
        // Drops entries whose referent is the given listener or has been reclaimed, including
        // duplicate registrations. A null argument therefore removes only reclaimed entries.
        for (Iterator<SoftReference<PermissionListener>> iterator = callbacks.iterator(); iterator.hasNext(); ) {
            SoftReference<PermissionListener> reference = iterator.next();

            // Remove the callback from the list.
            if (reference.get() == callback || reference.get() == null) {
                iterator.remove();
                reference.clear();
            }
        }
    }

    /**
     * 请求权限（本类会在 PermissionListener 中添加挂起的权限列表）
     *
     * @param activity    Activity 对象
     * @param permissions 请求的权限列表
     * @param callback    回调对象
     */
    public synchronized void requestPermissions(@Nullable Activity activity,
                                                @NonNull String[] permissions,
                                                @Nullable PermissionListener callback) {
        // Without an activity, nothing is registered or requested.
        if (activity == null) {
            return;
        }

        // 注册回调
        registerCallback(permissions, callback);

        // 检查版本，6.0版本以下，直接给出回调
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Registration comes before this branch because both paths dispatch outcomes straight
            // into the listener, shrinking the pending set it just received. On these older
            // versions each outcome is known without asking the system.
            checkLegacyPermissions(activity, permissions, callback);
        } else {
            // 获取请求的权限列表
            final List<String> permissionsToRequest = getPermissionsToRequest(activity, permissions, callback);

            // 如果需要申请的权限列表为空，则不需要请求；若没有仍在挂起的权限，则移除回调
            if (permissionsToRequest.isEmpty()) {
                // An empty list means every name was granted, unknown or already pending. The
                // listener is kept only while some of those names are still pending, so a later
                // notifyPermissionResults can still reach it.
                if (!hasPendingPermission(permissions)) {
                    removeCallback(callback);
                }
            } else {
                // 申请系统权限，转换成 String 数组，记录到挂起的权限列表中
                final String[] requestPermissions = permissionsToRequest.toArray(new String[permissionsToRequest.size()]);
                // The names are marked pending before the request so that a second call for them
                // does not request them again. Example: asking for {A, B} with A granted and B
                // not. The listener gets GRANTED for A and keeps {B}, only B is requested, and the
                // B result later finalizes the listener.
                pendingPermissions.addAll(permissionsToRequest);

                // 获取权限控制的 Fragment
                PermissionHost permissionFragment = getPermissionFragment(activity);
                // Request code 1 is not checked on return: PlatformPermissionFragment forwards
                // every result to notifyPermissionResults whatever the code.
                permissionFragment.requestRuntimePermissions(requestPermissions, 1);
            }
        }
    }

    /**
     * 在 Fragment 中发起权限请求
     *
     * @param fragment    Fragment
     * @param permissions 权限列表
     * @param callback    回调
     */
    public synchronized void requestFromFragment(@NonNull Fragment fragment,
                                                 @NonNull String[] permissions,
                                                 @Nullable PermissionListener callback) {
        // getActivity returns null for a fragment that is not attached to an activity, and
        // requestPermissions then returns without doing anything.
        final Activity activity = fragment.getActivity();
        requestPermissions(activity, permissions, callback);
    }

    /**
     * 请求特殊权限（比如悬浮窗权限）
     *
     * @param permission 特殊权限
     * @param callback   回调监听
     */
    public synchronized void requestSpecialPermission(@Nullable SpecialPermission permission,
                                                      @Nullable Activity activity,
                                                      @Nullable PermissionListener callback) {
        // Either null argument ends the call before the listener is registered.
        if (activity == null) {
            return;
        }
        if (permission == null) {
            return;
        }

        // 获取特殊权限对应的系统权限
        String[] specialPermissions = new String[0];
        // Each of the five enum values has a case, so the empty starting array is always replaced;
        // the chosen name becomes the listener's pending key.
        switch (permission) {
            case SETTING:
                specialPermissions = new String[]{"android.permission.WRITE_SETTINGS"};
                break;
            case OVERLAY:
                specialPermissions = new String[]{"android.permission.SYSTEM_ALERT_WINDOW"};
                break;
            case NOTIFICATION_ACCESS:
                // NOTIFICATION_ACCESS uses the enum's own name as its key rather than a
                // Manifest.permission string.
                specialPermissions = new String[]{permission.name()};
                break;
            case INSTALL:
                specialPermissions = new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"};
                break;
            case MANAGE_ALL_FILES_ACCESS:
                specialPermissions = new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"};
                break;
        }
        // 注册回调
        registerCallback(specialPermissions, callback);
        // Only the listener's own pending set is updated here; the manager-wide pending set and
        // the Manifest.permission check play no part for special permissions.
        PermissionHost permissionFragment = getPermissionFragment(activity);
        // The host fragment runs the special flow; the listener only finalizes when a result with
        // the same key is later dispatched to it.
        permissionFragment.requestSpecialPermission(permission);
    }
}
