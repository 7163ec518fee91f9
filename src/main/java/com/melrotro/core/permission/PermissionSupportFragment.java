/*
 * A UI-less fragment that acts as the PermissionHost. PermissionManager and
 * SpecialPermissionHandler drive requests through the host methods, and this fragment passes the
 * platform callbacks back to them. Runtime-permission results go to PermissionManager.
 * Special-permission outcomes reach SpecialPermissionHandler either through onActivityResult or
 * through a recheck in onResume when a check is pending. onStop tells the handler that the host
 * has stopped.
 */
package com.melrotro.core.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import permission.PermissionHost;
import permission.PermissionManager;
import permission.SpecialPermission;
import permission.SpecialPermissionHandler;

/**
 * The androidx counterpart of permission.PlatformPermissionFragment, added to a FragmentActivity.
 */
public class PermissionSupportFragment extends Fragment implements PermissionHost {

    public static PermissionSupportFragment newInstance() {
        return new PermissionSupportFragment();
    }

    @Override
    public void requestSpecialPermission(SpecialPermission permission) {
        SpecialPermissionHandler.requestSpecialPermission(this, permission);
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void launchIntentForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void requestRuntimePermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Special-permission handling runs only on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SpecialPermissionHandler.handleActivityResult(getHostContext(), requestCode, resultCode);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the same instance survives configuration changes of its activity and still
        // receives the pending results.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().notifyPermissionResults(permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the user comes back to this host and the handler has flagged a check as pending,
        // the permission is rechecked here, on API 23 and above only.
        if (SpecialPermissionHandler.isCheckPending() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SpecialPermissionHandler.checkPendingPermission(getHostContext());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tells the handler that the host has left the foreground; onResume later decides whether
        // a recheck is due.
        SpecialPermissionHandler.setHostStopped(true);
    }
}
