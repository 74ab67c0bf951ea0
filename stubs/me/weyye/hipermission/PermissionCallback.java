/*
 * Stand-in for HiPermission (me.weyye.hipermission.PermissionCallback), which no registry serves.
 */
package me.weyye.hipermission;

/**
 * 权限申请回调
 */
public interface PermissionCallback {
    /** Not all permissions were granted. */
    void onClose();

    /** All permissions are granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
