package ids;

import android.graphics.Bitmap;

/**
 * What the edge overlay is handed to draw with.
 */
public final class EdgeHandlers {
    private EdgeHandlers() {
    }

    /**
     * Draws an app's icon: the chosen icon pack's icon for it, else the app's own.
     */
    public interface Handler {
        Bitmap getIconForPackage(String packageName, Bitmap defaultBitmap);
    }
}
