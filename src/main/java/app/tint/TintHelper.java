package app.tint;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

/**
 * Tints the button drawable of a check box or radio button.
 */
public final class TintHelper {

    public static void setTint(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    public static void setTint(CompoundButton button, int color) {
        setTint(button, ColorStateList.valueOf(color));
    }
}
