/*
 * Answers whether the app currently holds a permission, by asking the platform to check that
 * permission's name for the given context.
 */
package access;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

import app.permission.Permission;

public final class ContextPermissions {
    private ContextPermissions() {
    }

    public static boolean check(Context context, Permission permission) {
        return ContextCompat.checkSelfPermission(context, permission.getName()) == PackageManager.PERMISSION_GRANTED;
    }
}
