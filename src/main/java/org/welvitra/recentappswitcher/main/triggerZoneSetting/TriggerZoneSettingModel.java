/*
 * Holds no state, so its clear override does nothing.
 */
package org.welvitra.recentappswitcher.main.triggerZoneSetting;

import org.welvitra.recentappswitcher.base.BaseModel;

public class TriggerZoneSettingModel extends BaseModel{
    @Override
    public void clear() {

    }
}
