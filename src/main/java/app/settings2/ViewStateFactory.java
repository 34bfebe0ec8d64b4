/*
 * Provides the screen's ViewState by asking MoreSettingModule for createInitialViewState on every
 * get call. Nothing is cached here, and a null result makes checkNotNullFromProvides throw
 * NullPointerException.
 */
package app.settings2;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewStateFactory implements Provider {

    private final MoreSettingModule module;


    public ViewStateFactory(MoreSettingModule module) {
        this.module = module;
    }

    public static ViewStateFactory create(MoreSettingModule module) {
        return new ViewStateFactory(module);
    }

    @Override
    public ViewState get() {
        // Each call delegates again, so repeated gets may return different ViewState objects.
        return provideViewState(this.module);
    }

    public static ViewState provideViewState(MoreSettingModule instance) {
        return (ViewState) Preconditions.checkNotNullFromProvides(instance.createInitialViewState());
    }
}
