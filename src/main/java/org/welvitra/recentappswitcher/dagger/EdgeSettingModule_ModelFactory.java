/*
 * Provides an EdgeSettingModel by passing the SharedPreferences from its provider to the module's
 * model method. get asks the provider on every call and throws a NullPointerException with the
 * given message if the module returns null. proxyModel calls the same method directly, with
 * neither the provider nor the null check.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.main.edgeSetting.EdgeSettingModel;

public final class EdgeSettingModule_ModelFactory implements Factory<EdgeSettingModel> {
  private final EdgeSettingModule module;

  private final Provider<SharedPreferences> preferenceProvider;

  public EdgeSettingModule_ModelFactory(
      EdgeSettingModule module, Provider<SharedPreferences> preferenceProvider) {  
    this.module = module;  
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public EdgeSettingModel get() {  
    return Preconditions.checkNotNull(
        module.model(preferenceProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only calls the constructor; any caching is up to whoever wraps the result.
   */
  public static Factory<EdgeSettingModel> create(
      EdgeSettingModule module, Provider<SharedPreferences> preferenceProvider) {  
    return new EdgeSettingModule_ModelFactory(module, preferenceProvider);
  }

  /** Proxies {@link EdgeSettingModule#model(SharedPreferences)}. */
  public static EdgeSettingModel proxyModel(EdgeSettingModule instance, SharedPreferences preferences) {  return instance.model(preferences);
  }
}
