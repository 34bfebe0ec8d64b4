/*
 * Holds constants shared across the app: a descending Long comparator, ARGB color ints, two keys
 * built by RealmHelper.buildKey, and a choice of overlay window type by Android version.
 */
package app.ids;

import android.graphics.Color;
import android.view.WindowManager;

import java.util.Comparator;

public abstract class AppConstants {
    public static final Comparator descendingOrder = new Comparator<Long>() {
        @Override
        public final int compare(final Long l, final Long l2) {
            // Returns 1 when the second argument is larger, so compare(3, 5) is 1 and 5 sorts
            // before 3. Comparing by value avoids using == on boxed Longs.
            return l2 > l ? 1 : l2.longValue() == l.longValue() ? 0 : -1;
        }
    };
    public static final int colorPrimary = Color.argb(0xFF, 0x17, 0x67, 0x89);
    /**
     * The integer arithmetic gives an alpha of 170.
     */
    public static final int colorScrim = Color.argb(0xFF * 2 / 3, 0x00, 0x00, 0x00);
    /**
     * 255 * 19 / 20 truncates to an alpha of 242.
     */
    public static final int colorTooltipBackground = Color.argb(0xFF * 19 / 20, 50, 50, 50);
    public static final int colorDivider = Color.argb(0xFF, 0xE0, 0xE0, 0xE0);
    public static final int colorWhite = Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
    public static final int colorBlueGrey = Color.argb(0xFF, 0x60, 0x7D, 0x8B);
    /**
     * 255 * 11 / 20 truncates to an alpha of 140.
     */
    public static final int colorTeal = Color.argb(0xFF * 11 / 20, 0x00, 0x96, 0x88);
    public static final int colorBlack = Color.argb(0xFF, 0, 0, 0);
    public static final int colorSurface = Color.argb(189, 0xED, 0xED, 0xED);
    public static final String circleFavoriteKey = RealmHelper.buildKey("circleFavorite_", 1L);

    public static int overlayWindowType() {
        // Oreo and later need TYPE_APPLICATION_OVERLAY for windows drawn over other apps. Older
        // versions use TYPE_PHONE.
        return RealmHelper.isAtLeastOreo() ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    // The edge overlay
    /** An edge's width in dp when none is stored. */
    public static final int DEFAULT_EDGE_SIZE = 12;
    /** The collection that a shortcut set's quick actions come with when none is chosen. */
    public static final String DEFAULT_COLLECTION_ID = RealmHelper.buildKey("recent_", 1L);
}
