package app.permission;

import java.util.LinkedHashMap;
import java.util.Map;

import collections.ViewResult;
import internal.ConstructorMarker;
import ranges.Ranges;

public enum RequestCode {
    REQUEST_CODE_PICK_FOLDER,
    REQUEST_CODE_PICK_DRIVE_FILE,
    REQUEST_CODE_PICK_STORAGE_FILE,
    REQUEST_DIRECTORY,
    SHORTCUT_CLICK,
    REQUEST_BACKUP_FOLDER;

    /**
     * Keys are ordinals, so reordering or inserting constants changes which code maps to each one.
     */
    private static final Map codeMap;
    public static final RequestCode.Companion Companion = new RequestCode.Companion((ConstructorMarker)null);

    public static final Map getCodeMap() {
        return codeMap;
    }

    // Maps each constant's ordinal to the constant itself.
    static {
        RequestCode[] codes = values();
        int capacity = ViewResult.mapCapacity(codes.length);
        // Sized for the six entries, but never below a capacity of 16.
        LinkedHashMap map = new LinkedHashMap(Ranges.coerceAtLeast(capacity, 16));
        int i = 0;

        for(int count = codes.length; i < count; ++i) {
            RequestCode entry = codes[i];
            map.put(entry.ordinal(), entry);
        }

        codeMap = (Map)map;
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns null for any code outside 0 to 5; the int is boxed to Integer to match the keys.
         */
        public final RequestCode fromCode(int code) {
            return (RequestCode) RequestCode.getCodeMap().get(code);
        }


    }
}
