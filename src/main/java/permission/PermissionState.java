package permission;

/**
 * NOT_FOUND is used for a name absent from the public fields of Manifest.permission.
 */
public enum PermissionState {
    GRANTED,    // 授予权限
    DENIED,     // 拒绝权限
    NOT_FOUND   // 找不到权限
}
