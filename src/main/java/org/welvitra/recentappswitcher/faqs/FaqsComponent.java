/*
 * Builds the dependency graph for the FAQ screen and hands it back as a ViewInjector. The builder
 * requires an ActivityModule and always creates a fresh FaqsModule, then passes both to the
 * private implementation. Its constructor runs initialize, which wraps each factory in
 * DoubleCheck, so every provider returns one shared instance for the life of that component.
 * inject casts its argument to FaqsViewControll and sets the presenter, navigator and event bus
 * through BaseActivity_MembersInjector. getPresenter returns that same memoized presenter.
 */
package org.welvitra.recentappswitcher.faqs;

import base.BaseActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.ActivityModule;
import app.di.ProvideEventBusFactory;
import events.AppEventBus;
import help.FaqsAdapterModule;
import help.FaqsModule;
import help.FaqsPresenterModule;
import help.ViewInjector;
import javax.inject.Provider;
import mvi.FaqsNavigator;
import mvi.FaqsPresenter;

public abstract class FaqsComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private FaqsModule module;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // checkNotNull rejects null here, so a missing module fails at this setter rather than
            // later inside build.
            this.activityModule = (ActivityModule) Preconditions.checkNotNull(activityModule);
            return this;
        }

        public ViewInjector build() {
            // build throws if activityModule was never set.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            // The builder has no setter for module, so this is always null and a default
            // FaqsModule is created.
            if (this.module == null) {
                this.module = new FaqsModule();
            }
            return new FaqsComponentImpl(this.activityModule, this.module);
        }
    }

    private static final class FaqsComponentImpl implements ViewInjector {
        private Provider adapter;

        private Provider navigator;

        private Provider presenter;

        private final FaqsComponentImpl component;

        @SuppressWarnings("unchecked")
        private void initialize(ActivityModule activityModule, FaqsModule module) {
            // adapter is assigned inside the argument list, so the presenter factory gets the same
            // memoized provider that injectFields reads later.
            this.presenter = DoubleCheck.provider(FaqsPresenterModule.providePresenter(module, this.adapter = DoubleCheck.provider(FaqsAdapterModule.create(module))));
            this.navigator = DoubleCheck.provider(ProvideEventBusFactory.create(activityModule));
        }

        private FaqsViewControll injectFields(FaqsViewControll instance) {
            BaseActivity_MembersInjector.injectPresenter(instance, (FaqsPresenter)presenter.get());
            // The object injected as the navigator comes from the adapter provider, which is the
            // same instance the presenter factory was given.
            BaseActivity_MembersInjector.injectNavigator(instance, (FaqsNavigator)adapter.get());
            // The event bus comes from the navigator provider, which is built from the
            // ActivityModule.
            BaseActivity_MembersInjector.injectAppEvent(instance, (AppEventBus)navigator.get());
            return instance;
        }

        private FaqsComponentImpl(ActivityModule activityModule, FaqsModule module) {
            this.component = this;
            initialize(activityModule, module);
        }

        public void injectActivity(FaqsViewControll arg0) {
            injectFields(arg0);
        }

        @Override
        public void inject(Object arg0) {
            // Throws ClassCastException for anything that is not a FaqsViewControll.
            injectActivity((FaqsViewControll)arg0);
        }

        @Override
        public FaqsPresenter getPresenter() {
            // Because the provider is memoized, this is the same presenter that was injected into
            // the activity.
            return (FaqsPresenter)presenter.get();
        }
    }
}
