package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.triggerzone.TriggerZonePresenter;
import app.triggerzone.TriggerZoneDialog;
import app.mvp.DialogPresenterBinder;

/**
 * Builds the injector that fills a {@link TriggerZoneDialog} from {@link NotificationModule}.
 */
public abstract class ToolbarComponent {
    /**
     * Needs only a NotificationModule, and build yields a ServiceInjector.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private NotificationModule notificationModule;

        /**
         * notificationModule goes to Preconditions.checkBuilderRequirement, with its class, before the injector is made. If
         * module was never called, it is null here.
         */
        public ServiceInjector build() {
            Preconditions.checkBuilderRequirement(notificationModule, NotificationModule.class);
            return new ToolbarComponentImpl(notificationModule);
        }

        public Builder module(NotificationModule notificationModule) {
            this.notificationModule = Preconditions.checkNotNull(notificationModule);
            return this;
        }

        private Builder() {}
    }

    /**
     * Has a single raw provider. Its get() returns Object, which is cast to TriggerZonePresenter
     * only at inject time.
     */
    private static final class ToolbarComponentImpl implements ServiceInjector {
        private Provider presenterProvider;
        private final ToolbarComponentImpl toolbarComponentImpl = this;

        private ToolbarComponentImpl(NotificationModule notificationModule) {
            initialize(notificationModule);
        }

        private void initialize(NotificationModule notificationModule) {
            presenterProvider = DoubleCheck.provider(ActionBarPresenterFactory.create(notificationModule));
        }

        /**
         * Sets only the presenter, through DialogPresenterBinder.
         */
        private TriggerZoneDialog injectTriggerZoneDialog(TriggerZoneDialog view) {
            DialogPresenterBinder.bindPresenter(view, (TriggerZonePresenter) presenterProvider.get());
            return view;
        }

        @Override
        public void inject(TriggerZoneDialog view) {
            injectTriggerZoneDialog(view);
        }
    }
}
