/*
 * Provider that yields a MoreSettingViewModel by pulling preferences, view state and permission
 * helper from three injected providers and passing them to MoreSettingModule.createViewModel. The
 * static create and provideMoreSettingViewModel helpers let callers build the factory or a view
 * model directly. If the module returns null, Dagger's checkNotNullFromProvides rejects it with a
 * NullPointerException.
 */
package app.settings2;

import android.content.SharedPreferences;

import source.PermissionSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MoreSettingViewModelFactory implements Provider {

    private final MoreSettingModule module;

    private final Provider preferencesProvider;

    private final Provider viewStateProvider;

    private final Provider permissionHelperProvider;

    public MoreSettingViewModelFactory(MoreSettingModule module, Provider preferencesProvider, Provider viewStateProvider, Provider permissionHelperProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.viewStateProvider = viewStateProvider;
        this.permissionHelperProvider = permissionHelperProvider;
    }

    public static MoreSettingViewModel provideMoreSettingViewModel(MoreSettingModule module, SharedPreferences sharedPreferences, ViewState state, PermissionSource permissionHelper) {
        // The cast only narrows the Object returned by checkNotNullFromProvides back to the type
        // that createViewModel produced.
        return (MoreSettingViewModel) Preconditions.checkNotNullFromProvides(module.createViewModel(sharedPreferences, state, permissionHelper));
    }

    public static MoreSettingViewModelFactory create(MoreSettingModule module, Provider preferenceProvider, Provider viewStateProvider, Provider permissionHelperProvider) {
        return new MoreSettingViewModelFactory(module, preferenceProvider, viewStateProvider, permissionHelperProvider);
    }

    @Override
    public MoreSettingViewModel get() {
        // Queries each provider on every call, in argument order, and casts the raw results, so a
        // provider of the wrong type fails with ClassCastException. createViewModel uses new, so
        // each call returns a fresh view model.
        return provideMoreSettingViewModel(module, (SharedPreferences) preferencesProvider.get(), (ViewState)viewStateProvider.get(), (PermissionSource)permissionHelperProvider.get());
    }
}
