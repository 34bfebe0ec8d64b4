package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.triggerzone.TriggerZonePresenter;

/**
 * Supplies a TriggerZonePresenter from the NotificationModule alone, with no provider inputs.
 */
public final class ActionBarPresenterFactory implements Provider<TriggerZonePresenter> {
    private final NotificationModule module;

    public ActionBarPresenterFactory(NotificationModule module) {
        this.module = module;
    }

    public static ActionBarPresenterFactory create(NotificationModule module) {
        return new ActionBarPresenterFactory(module);
    }

    /**
     * The value is whatever provideNotificationHelper returns, typed as TriggerZonePresenter, and
     * ToolbarComponent casts it to that type.
     */
    public static TriggerZonePresenter provideActionBarPresenter(NotificationModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationHelper());
    }

    @Override
    public TriggerZonePresenter get() {
        return provideActionBarPresenter(module);
    }
}
