// Stand-in for XXPermissions 13+ (com.hjq.permissions, not served):
// permission names.
package com.hjq.permissions;

public final class Permission {
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private Permission() {
    }
}
