/*
 * Event sent on the app bus asking for a permission to be requested; PermissionChecker posts one
 * for storage.
 */
package app.permission;

public final class PermissionRequest extends ViewEvent {
    private final Permission permission;

    public PermissionRequest(Permission permission) {
        super();
        this.permission = permission;
    }

    public final Permission getPermission() {
        return this.permission;
    }


}
