/*
 * Single shared Permission for reading contacts, taking its title and description from
 * Permission.Type.READCONTACTS.
 */
package app.permission;

public final class ReadContactsPermission extends Permission {
    public static final ReadContactsPermission INSTANCE = new ReadContactsPermission();

    private ReadContactsPermission() {
        super(Permission.Type.READCONTACTS.getTitle(), Permission.Type.READCONTACTS.getDescription(), null);
    }
}
