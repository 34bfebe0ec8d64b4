package app.permission;

import functions.Consumer;
import internal.Lambda;

/**
 * Stateless shared predicate: true only for results whose permission is a StoragePermission.
 */
final class StorageRequestFilter extends Lambda implements Consumer {
    public static final StorageRequestFilter INSTANCE = new StorageRequestFilter();

    StorageRequestFilter() {
        super(1);
    }

    @Override
    public Object accept(Object permissionResult) {
        return isStoragePermission((PermissionResult) permissionResult);
    }

    public final Boolean isStoragePermission(PermissionResult it) {
        return it.getPermission() instanceof StoragePermission;
    }
}
