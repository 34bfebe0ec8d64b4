package app.ids;

import android.graphics.Bitmap;

/**
 * Icon sources for the app adapters.
 */
public abstract class IconLoader {

    /**
     * An icon pack: gives the pack's icon for a package, or a themed form of defaultBitmap.
     */
    public interface Listener {
        Bitmap getIconForPackage(String packageName, Bitmap defaultBitmap);
    }
}
