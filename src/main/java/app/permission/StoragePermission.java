/*
 * Single shared Permission for storage access, used by PermissionChecker for both the check and
 * the request.
 */
package app.permission;

public final class StoragePermission extends Permission {
    public static final StoragePermission INSTANCE = new StoragePermission();

    private StoragePermission() {
        super(Permission.Type.STORAGE.getTitle(), Permission.Type.STORAGE.getDescription(), null);
    }

}
