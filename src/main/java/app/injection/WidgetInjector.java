/*
 * Declares one method that sets a ShortcutPickerFragment's dependencies and returns nothing.
 */
package app.injection;

import app.shortcut.ShortcutPickerFragment;

public interface WidgetInjector {
    void inject(ShortcutPickerFragment view);
}
