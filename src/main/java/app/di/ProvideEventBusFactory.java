/*
 * Supplies the AppEventBus from ActivityModule.eventBus() each time get() runs, with no caching.
 * The static helpers let it be created or resolved without an instance.
 */
package app.di;

import events.AppEventBus;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideEventBusFactory implements Provider {

    private final ActivityModule module;

    public ProvideEventBusFactory(ActivityModule module) {
        this.module = module;
    }

    public static AppEventBus provideEventBus(ActivityModule module) {
        // A null bus from the module is rejected with an exception.
        return (AppEventBus) Preconditions.checkNotNullFromProvides(module.eventBus());
    }

    public static ProvideEventBusFactory create(ActivityModule module) {
        return new ProvideEventBusFactory(module);
    }

    @Override
    public AppEventBus get() {
        return provideEventBus(module);
    }
}
