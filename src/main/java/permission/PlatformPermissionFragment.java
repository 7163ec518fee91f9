/*
 * Headless platform fragment that the permission manager attaches to a non-androidx Activity to
 * issue permission requests and receive their results. Runtime permission results go straight to
 * the PermissionManager singleton, whatever the request code. Special permissions are handed to
 * static SpecialPermissionHandler methods. The request starts the flow, activity results are
 * passed on, onResume runs a pending check when one is flagged, and onStop marks the host as
 * stopped. The instance is retained across configuration changes, so the manager finds it again by
 * tag.
 */
package permission;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlatformPermissionFragment extends Fragment implements PermissionHost {

    public static PlatformPermissionFragment newInstance() {
        return new PlatformPermissionFragment();
    }

    @Override
    public void requestSpecialPermission(final SpecialPermission permission) {
        SpecialPermissionHandler.requestSpecialPermission(this, permission);
    }

    @Override
    public Context getHostContext() {
        // Fragment.getContext only exists from API 23, so older versions fall back to the attached
        // Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getContext();
        } else {
            return getActivity();
        }
    }

    @Override
    public void launchIntentForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void requestRuntimePermissions(String[] permissions, int requestCode) {
        // Below API 23 the call does nothing; PermissionManager takes its legacy check path on
        // those versions instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)   ;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SpecialPermissionHandler.handleActivityResult(getHostContext(), requestCode, resultCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().notifyPermissionResults(permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (SpecialPermissionHandler.isCheckPending() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SpecialPermissionHandler.checkPendingPermission(getHostContext());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        SpecialPermissionHandler.setHostStopped(true);
    }
}
