/*
 * Produces an ItemsListAdapter for the Dagger graph by asking a ChooseActionModule for one,
 * passing the IconPack fetched from the provider at that moment. This factory keeps no instance,
 * so every get() calls module.adapter again; the component wraps it in DoubleCheck to keep a
 * single adapter.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager.IconPack;
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter;

public final class ChooseActionModule_AdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseActionModule module;
  private final Provider<IconPack> iconPackProvider;

  public ChooseActionModule_AdapterFactory(
      ChooseActionModule module, Provider<IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    // If module.adapter returns null, this throws a NullPointerException with the message below,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.adapter(iconPackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemsListAdapter> create(
      ChooseActionModule module, Provider<IconPack> iconPackProvider) {
    return new ChooseActionModule_AdapterFactory(module, iconPackProvider);
  }
}
