package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.drasavan.DrasaVanContract;

/**
 * Supplies an DrasaVanContract from the NotificationModule alone, with no provider inputs.
 */
public final class ActionBarPresenterFactory implements Provider<DrasaVanContract> {
    private final NotificationModule module;

    public ActionBarPresenterFactory(NotificationModule module) {
        this.module = module;
    }

    public static ActionBarPresenterFactory create(NotificationModule module) {
        return new ActionBarPresenterFactory(module);
    }

    /**
     * The value is whatever provideNotificationHelper returns, typed as DrasaVanContract, and
     * ToolbarComponent casts it to that type.
     */
    public static DrasaVanContract provideActionBarPresenter(NotificationModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationHelper());
    }

    @Override
    public DrasaVanContract get() {
        return provideActionBarPresenter(module);
    }
}
