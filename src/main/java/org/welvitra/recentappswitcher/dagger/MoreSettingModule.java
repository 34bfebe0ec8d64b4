package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.welvitra.recentappswitcher.main.moreSetting.MoreSettingPresenter;

/**
 * Provides the older more-settings screen's presenter on the app's preferences.
 */
@Module
public class MoreSettingModule {
    @Provides
    @Singleton
    public MoreSettingPresenter presenter(SharedPreferences shared) {
        return new MoreSettingPresenter(shared);
    }
}
