/*
 * Builds the dependency graph for the About screen and injects it into an AboutViewController. The
 * Builder requires an ActivityModule and supplies a default AboutModule. initialize wraps each
 * factory in a caching provider. Injection pulls the presenter, state and event bus from those
 * providers into the controller through BaseActivity_MembersInjector, and getPresenter returns the
 * same cached presenter.
 */
package org.welvitra.recentappswitcher.main.about;

import base.BaseActivity_MembersInjector;
import component.AboutInjector;
import component.AboutModule;
import component.PresenterModule_ProvidePresenterFactory;
import component.StateModule_ProvideStateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.ActivityModule;
import app.di.ProvideEventBusFactory;
import events.AppEventBus;
import javax.inject.Provider;
import mvp.AboutState;
import mvp.Presenter;

public abstract class AboutComponent {
    public static AboutComponent.Builder builder() {
        // Each build from a fresh Builder yields a separate graph with its own cached instances.
        return new AboutComponent.Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private AboutModule aboutModule;

        private Builder() {
        }

        public AboutComponent.Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = (ActivityModule) Preconditions.checkNotNull(activityModule);
            return this;
        }

        public AboutInjector build() {
            // Throws if setActivityModule was never called. This Builder has no setter for
            // aboutModule, so a new default is always created.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            if (this.aboutModule == null) {
                this.aboutModule = new AboutModule();
            }

            return new AboutComponent.AboutComponentImpl(this.activityModule, aboutModule);
        }
    }

    private static final class AboutComponentImpl implements AboutInjector {
        private final AboutComponent.AboutComponentImpl self = this;
        private Provider presenterProvider;
        private Provider stateProvider;
        private Provider navigatorProvider;

        private AboutComponentImpl(ActivityModule activityModule, AboutModule aboutModule) {
            this.initialize(activityModule, aboutModule);
        }

        private void initialize(final ActivityModule activityModuleParam, final AboutModule aboutModuleParam) {
            // The state provider is created and stored inside the presenter factory call, so the
            // presenter is built from that same provider. DoubleCheck makes each provider create
            // its value once per component and return it on every later get.
            this.presenterProvider = DoubleCheck.provider(PresenterModule_ProvidePresenterFactory.create(aboutModuleParam, this.stateProvider = DoubleCheck.provider(StateModule_ProvideStateFactory.create(aboutModuleParam))));
            this.navigatorProvider = DoubleCheck.provider(ProvideEventBusFactory.create(activityModuleParam));
        }

        private AboutViewController injectMembers(AboutViewController instance) {
            BaseActivity_MembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            // The navigator slot receives the AboutState from stateProvider, while the AppEventBus
            // held in navigatorProvider goes to the app-event slot.
            BaseActivity_MembersInjector.injectNavigator(instance,(AboutState) stateProvider.get());
            BaseActivity_MembersInjector.injectAppEvent(instance, (AppEventBus) navigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Throws ClassCastException for anything other than an AboutViewController.
            this.injectController((AboutViewController) instance);
        }

        @Override
        public Presenter getPresenter() {
            // Returns the same presenter instance that injection placed into the controller, since
            // the provider caches it.
            return (Presenter) presenterProvider.get();
        }

        public void injectController(AboutViewController controller) {
            this.injectMembers(controller);
        }
    }
}
