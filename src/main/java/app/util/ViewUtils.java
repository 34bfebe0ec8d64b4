package app.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewUtils {

    /**
     * A null array contains nothing.
     */
    public static boolean contains(int value, Integer[] values) {
        if (values != null) for (Integer v : values) if (v != null && v == value) return true;
        return false;
    }

    /**
     * Scales the colour's alpha by factor and keeps its red, green and blue.
     */
    public static int adjustAlpha(int color, float factor) {
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
