package app.ids;

import android.graphics.Bitmap;

/**
 * Loading of the icons that panels draw.
 */
public final class ImageLoading {
    private ImageLoading() {
    }

    /**
     * Gives an installed app's icon as the panels show it (through the icon pack), or null.
     */
    public interface Loader {
        Bitmap load(String packageName);
    }
}
