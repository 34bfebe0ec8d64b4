/*
 * Enumerates request codes whose integer value is the constant's ordinal, with a map from that
 * integer back to the constant built once at class load and read by Companion.fromCode.
 */
package app.permission;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public enum RequestCode {
    REQUEST_CODE_PICK_FOLDER,
    REQUEST_CODE_PICK_DRIVE_FILE,
    REQUEST_CODE_PICK_STORAGE_FILE,
    REQUEST_DIRECTORY,
    SHORTCUT_CLICK,
    REQUEST_BACKUP_FOLDER;

    private static final Map codeMap;
    public static final RequestCode.Companion Companion = new RequestCode.Companion((DefaultConstructorMarker)null);

    public static final Map getCodeMap() {
        return codeMap;
    }

    // Maps each constant's ordinal to the constant itself.
    static {
        RequestCode[] codes = values();
        int capacity = MapsKt.mapCapacity(codes.length);
        // For these six constants mapCapacity returns less than 16, so the map starts at capacity
        // 16.
        LinkedHashMap map = new LinkedHashMap(RangesKt.coerceAtLeast(capacity, 16));
        int i = 0;

        for(int count = codes.length; i < count; ++i) {
            RequestCode entry = codes[i];
            // Codes are the ordinals 0 to 5, so inserting or reordering constants changes the
            // number each one stands for.
            map.put(entry.ordinal(), entry);
        }

        codeMap = (Map)map;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * A code with no constant, such as 6 or -1, yields null.
         */
        public final RequestCode fromCode(int code) {
            return (RequestCode) RequestCode.getCodeMap().get(code);
        }


    }
}
