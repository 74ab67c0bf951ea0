/*
 * Stand-in for HiPermission (me.weyye.hipermission.PermissionItem), which no registry serves. The
 * name and icon were for the library's own dialog; this stand-in asks through the system dialog,
 * so only the permission is kept.
 */
package me.weyye.hipermission;

/**
 * 权限项
 */
public class PermissionItem {

    final String permission;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
    }
}
