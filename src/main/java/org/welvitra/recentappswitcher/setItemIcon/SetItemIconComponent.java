/*
 * Builds the icon screen's object graph and injects it into SetItemIconViewControll, in the style
 * of a Dagger component. The builder needs both an ActivityModule and IconDependencies before
 * build. The component then wires the view, adapter, presenter and event-bus providers, each
 * wrapped in DoubleCheck so it yields one cached instance for the component's lifetime. The
 * presenter is built from the same view and adapter providers that feed the controller, so they
 * share instances.
 */
package org.welvitra.recentappswitcher.setItemIcon;

import com.jakewharton.rxrelay2.PublishRelay;

import base.ViewInjector;
import app.di.ActivityModule;
import di.ActivityModuleFactory;

import icons.AdapterInjector;
import icons.IconAdapter;
import icons.IconAdapterFactory;
import icons.IconComponent;
import icons.IconDependencies;
import icons.IconPresenter;
import icons.IconPresenterFactory;
import icons.IconView;
import icons.IconViewFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public abstract class SetItemIconComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private IconDependencies dependencies;

        public Builder setModule(ActivityModule module) {
            // checkNotNull rejects a null module at once with a NullPointerException.
            activityModule = (ActivityModule) Preconditions.checkNotNull(module);
            return this;
        }

        public IconComponent build() {
            // If either setter was never called, these checks throw IllegalStateException naming
            // the missing class.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(dependencies, IconDependencies.class);
            return new ComponentImpl(activityModule, dependencies);
        }

        public Builder setDependencies(IconDependencies dependencies) {
            this.dependencies = (IconDependencies) Preconditions.checkNotNull(dependencies);
            return this;
        }

        private Builder() {}
    }

    private static final class ComponentImpl implements IconComponent {
        private Provider viewProvider;
        private Provider adapterProvider;
        private Provider presenterProvider;
        private Provider eventBusProvider;
        private final ComponentImpl component = this;

        private ComponentImpl(ActivityModule activityModule, IconDependencies dependencies) {
            initialize(activityModule, dependencies);
        }

        private void initialize(ActivityModule activityModule, IconDependencies dependencies) {
            // DoubleCheck memoizes: the first get() runs the factory, and later calls return that
            // same object.
            viewProvider = DoubleCheck.provider(IconViewFactory.create(dependencies));
            Provider adapter = adapterProvider = DoubleCheck.provider(IconAdapterFactory.create(dependencies));
            // The presenter receives the memoized view provider and the same adapter provider. Its
            // view and adapter are therefore the instances injected into the controller.
            presenterProvider = DoubleCheck.provider(IconPresenterFactory.create(dependencies, viewProvider, adapter));
            // The event bus comes from the activity module; its result is cast to PublishRelay at
            // injection.
            eventBusProvider = DoubleCheck.provider(ActivityModuleFactory.create(activityModule));
        }

        /**
         * Sets presenter, view, event bus and adapter on the controller in that order, each from
         * its cached provider.
         */
        private SetItemIconViewControll injectSetItemIconViewControll(SetItemIconViewControll controll) {
            ViewInjector.injectPresenter(controll, (IconPresenter) presenterProvider.get());
            ViewInjector.injectView(controll, (IconView) viewProvider.get());
            ViewInjector.injectEventBus(controll, (PublishRelay) eventBusProvider.get());
            AdapterInjector.injectAdapter(controll, (IconAdapter) adapterProvider.get());
            return controll;
        }

        /**
         * Entry point from the interface. Any object that is not a SetItemIconViewControll throws
         * ClassCastException here.
         */
        @Override
        public void inject(Object o) {
            inject((SetItemIconViewControll) o);
        }

        /**
         * Returns the same presenter instance that inject hands to the controller.
         */
        @Override
        public IconPresenter getPresenter() {
            return (IconPresenter) presenterProvider.get();
        }

        public void inject(SetItemIconViewControll controll) {
            injectSetItemIconViewControll(controll);
        }
    }
}
