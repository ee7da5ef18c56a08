/*
 * Checks a permission in two stages: the ordinary permission check for the pid and uid, then the
 * app operation mapped to that permission, if there is one. checkPermissionForSelf fills in the
 * current process and package and delegates to checkOp.
 */
package app.permission2;

import app.appops.AppOpsHelper;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App operation permission check.
 */
public final class AppPermissionChecker {

    /**
     * Returns PERMISSION_DENIED, PERMISSION_GRANTED, or -2 when the permission is held but its app
     * operation is not allowed.
     */
    public static int checkOp(Context context, String permission, int pid, int uid, String callingPackage) {
        int permCheck = context.checkPermission(permission, pid, uid);
        if (permCheck == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        String op = AppOpsHelper.getAppOp(permission);
        // A permission with no mapped operation is granted once the first check passes.
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        }

        // With no calling package given, the first package listed for the uid is checked; a uid
        // with no packages counts as denied.
        if (callingPackage == null) {
            String[] uidPackages = context.getPackageManager().getPackagesForUid(uid);
            if (uidPackages == null || uidPackages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            callingPackage = uidPackages[0];
        }

        int opCheck = AppOpsHelper.checkAppOp(context, op, callingPackage);
        if (opCheck != AppOpsManager.MODE_ALLOWED) {
            // denied by the app op
            return -2;
        }

        return PackageManager.PERMISSION_GRANTED;
    }

    public static int checkPermissionForSelf(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        return checkOp(context, permission, pid, uid, packageName);
    }
}
