/*
 * The Builder collects the activity module and the screen module, and build returns the finished
 * graph typed as SetItemsRouter. Inside it, each object comes from a factory over a module, and
 * the event bus is also wrapped so it is made once. inject fills one activity with the presenter,
 * the view state as its navigator, the event bus and a pager adapter.
 */
package org.welvitra.recentappswitcher.setItems;

import app.di.ActivityModule;
import app.di.ProvideEventBusFactory;
import app.setitems.PagerAdapterFactory;
import app.setitems.PresenterFactory;
import app.setitems.SetItemsBinder;
import app.setitems.SetItemsModule;
import app.setitems.SetItemsPagerAdapter;
import app.setitems.SetItemsPresenter;
import app.setitems.SetItemsRouter;
import app.setitems.SetItemsViewState;
import app.setitems.ViewStateFactory;
import base.BaseActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import events.AppEventBus;
import javax.inject.Provider;

/**
 * Builds the set-items screen's injector from the activity's module and the screen's own module.
 * The presenter and the view state it reduces into are made once per injector; the pager adapter
 * anew for each injected activity.
 */
public abstract class SetItemsComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private SetItemsModule setItemsModule;

        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException on a null module, so the failure shows here
         * rather than at build.
         */
        public Builder setModule(ActivityModule activityModule) {
            this.activityModule = (ActivityModule) Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder setDependencies(SetItemsModule setItemsModule) {
            this.setItemsModule = (SetItemsModule) Preconditions.checkNotNull(setItemsModule);
            return this;
        }

        /**
         * If either module was left unset, checkBuilderRequirement throws IllegalStateException.
         */
        public SetItemsRouter build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.setItemsModule, SetItemsModule.class);
            return new SetItemsComponentImpl(this.activityModule, this.setItemsModule);
        }
    }

    /**
     * The four providers are raw types, hence the casts in inject and getPresenter.
     */
    private static final class SetItemsComponentImpl implements SetItemsRouter {
        private final Provider viewState;
        private final Provider presenter;
        private final Provider adapter;
        private final Provider eventBus;

        @SuppressWarnings("unchecked")
        private SetItemsComponentImpl(ActivityModule activityModule, SetItemsModule module) {
            // The view state provider is made first because the presenter's factory takes it, so
            // the presenter and the injected navigator share one view state.
            this.viewState = DoubleCheck.provider(ViewStateFactory.create(module));
            this.presenter = DoubleCheck.provider(PresenterFactory.create(module, this.viewState));
            this.adapter = PagerAdapterFactory.create(module);
            this.eventBus = DoubleCheck.provider(ProvideEventBusFactory.create(activityModule));
        }

        @Override
        public void inject(Object target) {
            // Any object that is not a SetItemsViewControll throws ClassCastException.
            SetItemsViewControll instance = (SetItemsViewControll) target;
            BaseActivity_MembersInjector.injectPresenter(instance, (SetItemsPresenter) presenter.get());
            BaseActivity_MembersInjector.injectNavigator(instance, (SetItemsViewState) viewState.get());
            BaseActivity_MembersInjector.injectAppEvent(instance, (AppEventBus) eventBus.get());
            SetItemsBinder.setAdapter(instance, (SetItemsPagerAdapter) adapter.get());
        }

        /**
         * Returns the same presenter instance that inject sets.
         */
        @Override
        public SetItemsPresenter getPresenter() {
            return (SetItemsPresenter) presenter.get();
        }
    }
}
