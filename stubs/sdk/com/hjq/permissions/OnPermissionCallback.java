/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry here
 * serves: the callback that XXPermissions.request reports to.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; allGranted: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: those denied; doNotAskAgain: only the settings screen can grant them now. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
