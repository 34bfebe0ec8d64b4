/*
 * Wraps a Boolean in a BooleanSetting held as a final delegate.
 */
package settings;

import preferences.BooleanSetting;

public class SettingsWrapper implements Settings2 {

    private final BooleanSetting delegate;

    public SettingsWrapper(Boolean value) {
        this.delegate = new BooleanSetting(value);
    }
}
