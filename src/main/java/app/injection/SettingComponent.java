package app.injection;

import app.shortcuts2.ShortcutsFragment;

/**
 * Fills a ShortcutsFragment's presenter and adapter.
 */
public interface SettingComponent {
    void inject(ShortcutsFragment fragment);
}
