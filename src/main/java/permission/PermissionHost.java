package permission;

import android.content.Context;
import android.content.Intent;

/**
 * Lets PermissionManager drive requests through either the androidx or the platform fragment
 * without knowing which one it holds.
 */
public interface PermissionHost {
    /**
     * 请求特殊权限（比如悬浮窗权限）
     *
     * @param permission 特殊权限
     */
    void requestSpecialPermission(SpecialPermission permission);

    /**
     * 获取 Context 对象
     */
    Context getHostContext();

    /**
     * 在 Fragment 中启动一个 Intent 并接收到返回结果
     */
    void launchIntentForResult(Intent intent, int requestCode);

    /**
     * 在 Fragment 中请求运行时权限
     *
     * @param permissions 权限列表
     * @param requestCode 请求码
     */
    void requestRuntimePermissions(String[] permissions, int requestCode);
}
