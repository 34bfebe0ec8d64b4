package org.welvitra.recentappswitcher.main.moreSetting;

import android.content.SharedPreferences;

import org.welvitra.recentappswitcher.base.BaseModel;
import org.welvitra.recentappswitcher.base.BasePresenter;

/**
 * The older more-settings screen's presenter: it writes each row's setting and has the screen show
 * it again. It holds no data of its own, so its model has nothing to clear.
 */
public class MoreSettingPresenter extends BasePresenter<MoreSettingView, BaseModel> {
    private final SharedPreferences shared;

    public MoreSettingPresenter(SharedPreferences shared) {
        super(new BaseModel() {
            @Override
            public void clear() {
            }
        });
        this.shared = shared;
    }

    /** Flips a switch row's setting, whose value is the default until first stored. */
    public void toggle(String key, boolean defaultValue) {
        shared.edit().putBoolean(key, !shared.getBoolean(key, defaultValue)).apply();
        if (view != null) view.updateView();
    }

    public void putInt(String key, int value) {
        shared.edit().putInt(key, value).apply();
        if (view != null) view.updateView();
    }

    /** Stores a percentage as the fraction the app reads (100 is 1.0). */
    public void putPercent(String key, int percent) {
        shared.edit().putFloat(key, percent / 100f).apply();
        if (view != null) view.updateView();
    }

    /** Removes the settings, so that each reads its default again. */
    public void reset(String... keys) {
        SharedPreferences.Editor editor = shared.edit();
        for (String key : keys) editor.remove(key);
        editor.apply();
        if (view != null) view.updateView();
    }
}
