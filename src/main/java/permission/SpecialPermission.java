package permission;

/**
 * PermissionManager.requestSpecialPermission maps each constant to one tracked permission name.
 */
public enum SpecialPermission {
    INSTALL,    // 安装包权限
    OVERLAY,    // 悬浮窗权限
    SETTING,    // 系统设置权限

    NOTIFICATION_ACCESS,        // 通知栏权限
    MANAGE_ALL_FILES_ACCESS;    // 文件管理器权限

    SpecialPermission() {
    }
}
