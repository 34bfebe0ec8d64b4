/*
 * Stateless predicate shared through INSTANCE that passes only PermissionResult events about
 * storage, so results for other permissions on the bus are skipped.
 */
package app.permission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StorageRequestFilter extends Lambda implements Function1 {
    public static final StorageRequestFilter INSTANCE = new StorageRequestFilter();

    StorageRequestFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object permissionResult) {
        return isStoragePermission((PermissionResult) permissionResult);
    }

    public final Boolean isStoragePermission(PermissionResult it) {
        // StoragePermission has a private constructor, so this type test matches only its
        // INSTANCE.
        return it.getPermission() instanceof StoragePermission;
    }
}
