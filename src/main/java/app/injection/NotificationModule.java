package app.injection;

import dagger.Module;
import dagger.Provides;

import app.drasavan.DrasaVanContract;
import app.drasavan.TriggerZoneDialog;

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
    DrasaVanContract provideNotificationHelper() {
        // Each call creates a new DrasaVanContract carrying the title given at construction.
        return new DrasaVanContract(null, title);
    }
}
