// PLACEHOLDER (owned by group B): app/permission/SettingsDialogs.kt's object; the member
// RealmHelper.showNumberPicker calls (showSliderDialog, as the first-commit file writes it).
package app.permission;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsDialogs {
    public static final SettingsDialogs INSTANCE = new SettingsDialogs();

    public final void showSliderDialog(int min, int max, int current, String unit, String title,
                                       Function1<? super Integer, Unit> func, Context context) {
    }
}
