package app.injection;

import dagger.Component;

import app.triggerzone.TriggerZoneDialog;

/**
 * Injects a TriggerZoneDialog. Both NotificationModule and ActivityModule are required.
 */
@ScopeBatch
@Component(modules = {NotificationModule.class, ActivityModule.class})
public interface ServiceInjector {
    void inject(TriggerZoneDialog service);
}
