package app.injection;

import dagger.Component;

import app.drasavan.DrasaVanFragment;

/**
 * Injects an DrasaVanFragment. Both NotificationModule and ActivityModule are required.
 */
@ScopeBatch
@Component(modules = {NotificationModule.class, ActivityModule.class})
public interface ServiceInjector {
    void inject(DrasaVanFragment service);
}
