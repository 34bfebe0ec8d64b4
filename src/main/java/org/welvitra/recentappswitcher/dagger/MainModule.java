package org.welvitra.recentappswitcher.dagger;

import dagger.Module;
import dagger.Provides;

import org.welvitra.recentappswitcher.main.MainModel;

/**
 * The main screen's model for MainComponent.
 */
@Module
public class MainModule {

    @Provides
    MainModel model() {
        return new MainModel();
    }
}
