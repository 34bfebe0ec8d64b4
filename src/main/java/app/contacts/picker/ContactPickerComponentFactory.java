/*
 * Dagger-style component for the contact picker. The Builder collects an ActivityModule and a
 * ContactPickerModule, and build rejects a missing one. The private implementation wires providers
 * in initialize: the view state feeds the presenter, two preference providers feed a
 * combined-preferences provider, and that provider feeds the contact lookup adapter. Every
 * provider is wrapped in DoubleCheck, so each binding is created once per component and shared by
 * getPresenter and inject.
 */
package app.contacts.picker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shareitems.ViewState;

import app.activity.base.BaseFragmentInjector;

import app.di.ActivityModule;
import app.di.ProvidePreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvideAltPreferencesFactory;

import app.shareitems.ViewStateBinder;

import app.shortcut.list.RealmAppAdapter;

public abstract class ContactPickerComponentFactory {

    /**
     * Each call returns a fresh Builder with no modules set.
     */
    public static ContactPickerComponentFactory.Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        @Nullable
        private ActivityModule activityModule;
        @Nullable
        private ContactPickerModule contactPickerModule;

        @NonNull
        public ContactPickerComponentFactory.Builder setActivityModule(@NonNull ActivityModule activityModule) {
            // A null module throws NullPointerException here rather than at build time.
            this.activityModule = (ActivityModule) Preconditions.checkNotNull(activityModule);
            return (ContactPickerComponentFactory.Builder) this;
        }

        @NonNull
        public ContactPickerComponentFactory.Builder setContactPickerModule(@NonNull ContactPickerModule contactPickerModule) {
            this.contactPickerModule = (ContactPickerModule) Preconditions.checkNotNull(contactPickerModule);
            return (ContactPickerComponentFactory.Builder) this;
        }

        @NonNull
        public ContactPickerComponent build() {

            // Both modules are required; a builder missing either one throws IllegalStateException
            // naming that module class.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.contactPickerModule, ContactPickerModule.class);

            // The modules are read only here, so setter calls made after build do not affect a
            // component that was already built.
            return new ContactPickerComponentFactory.ContactPickerComponentImpl(
                    this.activityModule, this.contactPickerModule);
        }

        private Builder() {
        }
    }

    /**
     * Holds one provider per binding; getPresenter() and injectFragment both take the presenter from
     * presenterProvider.
     */
    private static final class ContactPickerComponentImpl implements ContactPickerComponent {
        /**
         * Scoped providers filled by initialize; they stay null until the constructor has run it.
         */
        private Provider presenterProvider;
        private Provider viewStateProvider;
        private Provider contactLookupProvider;
        private Provider eventProvider;
        private Provider searchLookupProvider;
        private Provider resultProvider;
        private ContactPickerComponentFactory.ContactPickerComponentImpl self;

        @Override
        public ContactPickerPresenter getPresenter() {
            return (ContactPickerPresenter) this.presenterProvider.get();
        }

        private ContactPickerFragment injectFragment(
                @NonNull ContactPickerFragment contactPickerFragment) {

            // The presenter comes from the same DoubleCheck provider that getPresenter uses, so
            // the fragment and any getPresenter caller share one instance.
            BaseFragmentInjector.injectPresenter(contactPickerFragment,
                    (ContactPickerPresenter) this.presenterProvider.get());

            BaseFragmentInjector.injectViewState(contactPickerFragment,
                    (ViewState) this.viewStateProvider.get());

            // The first resolution builds the preference chain behind the adapter; later
            // injections reuse the same adapter.
            ViewStateBinder.attachListener(contactPickerFragment,
                    (RealmAppAdapter) this.contactLookupProvider.get());

            return contactPickerFragment;
        }

        private void initialize(ActivityModule activityModule, ContactPickerModule contactPickerModule) {

            // viewStateProvider is assigned inside the argument list, so the presenter's factory
            // and viewStateProvider wrap the same ContactViewStateFactory and share one ViewState.
            this.presenterProvider = DoubleCheck.provider(ContactPresenterFactory.create(contactPickerModule,
                    this.viewStateProvider = DoubleCheck.provider(ContactViewStateFactory.create(contactPickerModule))));

            // Both preference providers must exist before the combined-preferences factory below
            // is created, because it captures their current values; moving these lines after it
            // would pass null providers.
            this.resultProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(activityModule));

            this.eventProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(activityModule));

            // searchLookupProvider is assigned while its factory is built; its get() must return a
            // CombinedPreferences for ContactLookupFactory's cast to succeed.
            this.contactLookupProvider = DoubleCheck.provider(ContactLookupFactory.create(contactPickerModule,
                    this.searchLookupProvider = DoubleCheck.provider(
                            ProvideCombinedPreferencesFactory.create(activityModule, this.resultProvider, this.eventProvider))));
        }

        @Override
        public void inject(@NonNull Object instance) {
            // Casting an object that is not a ContactPickerFragment throws ClassCastException.
            this.inject((ContactPickerFragment) instance);
        }

        public void inject(@NonNull ContactPickerFragment contactPickerFragment) {
            this.injectFragment(contactPickerFragment);
        }

        private ContactPickerComponentImpl(@NonNull ActivityModule activityModule,
                @NonNull ContactPickerModule contactPickerModule) {

            // self is set before initialize runs.
            this.self = this;

            this.initialize(activityModule, contactPickerModule);
        }
    }
}
