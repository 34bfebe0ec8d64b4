/*
 * Supplies the IconPack binding by passing two SharedPreferences, taken from the providers in
 * constructor order, to AppModule.iconPack on each get(). Unlike the module factories above, it
 * applies no null check: get() is marked @Nullable and returns whatever iconPack gives, null
 * included.
 */
package org.welvitra.recentappswitcher.dagger.app;

import android.content.SharedPreferences;
import androidx.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager.IconPack;

public final class AppModule_IconPackFactory implements Factory<IconPack> {
  private final AppModule module;
  private final Provider<SharedPreferences> defaultSharedProvider;
  private final Provider<SharedPreferences> oldSharedProvider;

  public AppModule_IconPackFactory(
      AppModule module,
      Provider<SharedPreferences> defaultSharedProvider,
      Provider<SharedPreferences> oldSharedProvider) {
    this.module = module;
    this.defaultSharedProvider = defaultSharedProvider;
    this.oldSharedProvider = oldSharedProvider;
  }

  @Override
  @Nullable
  public IconPack get() {
    // Both providers are queried on every call, so whether the same preferences objects come back
    // depends on the caching wrappers the component puts around them.
    return module.iconPack(defaultSharedProvider.get(), oldSharedProvider.get());
  }

  public static Factory<IconPack> create(
      AppModule module,
      Provider<SharedPreferences> defaultSharedProvider,
      Provider<SharedPreferences> oldSharedProvider) {
    return new AppModule_IconPackFactory(module, defaultSharedProvider, oldSharedProvider);
  }
}
