package app.injection;

import dagger.Module;
import dagger.Provides;

import app.triggerzone.TriggerZonePresenter;
import app.triggerzone.TriggerZoneDialog;

@Module
public class NotificationModule {


    TriggerZoneDialog service;
    String title;


    public NotificationModule(TriggerZoneDialog service, String title) {
        this.service = service;
        this.title = title;
    }

    @Provides
    @ScopeBatch
    TriggerZonePresenter provideNotificationHelper() {
        // Each call creates a new TriggerZonePresenter carrying the title given at construction.
        return new TriggerZonePresenter(null, title);
    }
}
