package app.injection;

import dagger.Component;

import app.drasavan.TriggerZoneDialog;

/**
 * Injects a TriggerZoneDialog. Both NotificationModule and ActivityModule are required.
 */
@ScopeBatch
@Component(modules = {NotificationModule.class, ActivityModule.class})
public interface ServiceInjector {
    void inject(TriggerZoneDialog service);
}
