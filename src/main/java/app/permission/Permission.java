package app.permission;

import android.Manifest;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A runtime permission: its manifest name and the request code it is asked with.
 */
public abstract class Permission {
    /**
     * Title is the manifest permission; description is its request code. Codes stay distinct, as
     * the code that comes back with a result tells which permission was asked for.
     */
    public enum Type {
        STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1),
        READCONTACTS(Manifest.permission.READ_CONTACTS, 3);

        private final String title;
        private final int description;

        Type(String title, int description) {
            this.title = title;
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        public int getDescription() {
            return description;
        }
    }

    private final String name;
    private final int requestCode;

    protected Permission(String name, int requestCode, DefaultConstructorMarker marker) {
        this.name = name;
        this.requestCode = requestCode;
    }

    public final String getName() {
        return name;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    /**
     * Any permission not listed in Type (the actions picker asks for BLUETOOTH_CONNECT) comes back
     * under request code 0, which no listener waits for, as the Kotlin layer's None does.
     */
    public static Permission fromString(String name) {
        if (Type.STORAGE.getTitle().equals(name)) return StoragePermission.INSTANCE;
        if (Type.READCONTACTS.getTitle().equals(name)) return ReadContactsPermission.INSTANCE;
        return new Permission(name, 0, null) { };
    }
}
