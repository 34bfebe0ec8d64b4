/*
 * Supplies a PermissionHelper by passing the Context from its provider to the module's
 * permissionHelper method. Nothing is cached, so every get calls the module again.
 */
package org.welvitra.recentappswitcher.main.moreSetting;

import android.content.Context;

import com.example.component.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreSettingModuleCoordinator_PermissionHelperFactory implements Factory<PermissionHelper> {
  private final MoreSettingModuleCoordinator module;

  private final Provider<Context> contextProvider;

  public MoreSettingModuleCoordinator_PermissionHelperFactory(
      MoreSettingModuleCoordinator module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHelper get() {
    // A null helper from the module throws NullPointerException here instead of reaching the
    // classes that inject it.
    return Preconditions.checkNotNull(
        module.permissionHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionHelper> create(
      MoreSettingModuleCoordinator module,
      Provider<Context> contextProvider) {
    return new MoreSettingModuleCoordinator_PermissionHelperFactory(module, contextProvider);
  }
}
