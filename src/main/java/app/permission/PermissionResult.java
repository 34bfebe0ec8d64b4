/*
 * Event carrying the outcome of a permission request and the permission it concerns.
 */
package app.permission;

public final class PermissionResult extends ViewEvent {
    private final Permission permission;
    private final int resultCode;

    public PermissionResult(Permission permission, int resultCode) {
        super();
        this.permission = permission;
        this.resultCode = resultCode;
    }

    public final Permission getPermission() {
        return this.permission;
    }

    /**
     * Only a result code of 0 counts as granted; any other value, such as -1, means denied.
     */
    public final boolean isGranted() {
        return resultCode == 0;
    }
}
