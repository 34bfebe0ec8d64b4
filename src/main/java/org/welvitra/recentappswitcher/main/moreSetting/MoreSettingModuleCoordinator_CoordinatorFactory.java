/*
 * Supplies a MoreSettingCoordinator by calling the module's coordinator method with preferences,
 * view state and permission helper pulled from their providers. Nothing is cached here: each get
 * asks all three providers and calls the module again. Sharing therefore depends on the providers
 * passed in, which DaggerMoreSettingInjector wraps in DoubleCheck.
 */
package org.welvitra.recentappswitcher.main.moreSetting;

import android.content.SharedPreferences;

import com.example.component.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreSettingModuleCoordinator_CoordinatorFactory implements Factory<MoreSettingCoordinator> {
  private final MoreSettingModuleCoordinator module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MoreSettingViewState> viewStateProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public MoreSettingModuleCoordinator_CoordinatorFactory(
      MoreSettingModuleCoordinator module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MoreSettingViewState> viewStateProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.viewStateProvider = viewStateProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public MoreSettingCoordinator get() {
    // Arguments are fetched in declared order on each call. A null result from the module throws
    // NullPointerException with the given message instead of being passed on.
    return Preconditions.checkNotNull(
        module.coordinator(
            sharedPreferencesProvider.get(),
            viewStateProvider.get(),
            permissionHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments and queries no provider until get is called.
   */
  public static Factory<MoreSettingCoordinator> create(
      MoreSettingModuleCoordinator module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MoreSettingViewState> viewStateProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new MoreSettingModuleCoordinator_CoordinatorFactory(module, sharedPreferencesProvider, viewStateProvider, permissionHelperProvider);
  }
}
