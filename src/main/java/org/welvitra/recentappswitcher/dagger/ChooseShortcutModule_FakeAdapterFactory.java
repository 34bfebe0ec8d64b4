/*
 * Produces an ItemsListAdapter for the Dagger graph by calling ChooseShortcutModule.fakeAdapter
 * with the IconPack fetched from the provider at that moment. No instance is held here, so every
 * get() calls fakeAdapter again; any sharing of one adapter must come from a caching wrapper
 * placed around this factory.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager.IconPack;
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter;

public final class ChooseShortcutModule_FakeAdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseShortcutModule module;
  private final Provider<IconPack> iconPackProvider;

  public ChooseShortcutModule_FakeAdapterFactory(
      ChooseShortcutModule module, Provider<IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    // If fakeAdapter returns null, this throws a NullPointerException with the message below,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.fakeAdapter(iconPackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemsListAdapter> create(
      ChooseShortcutModule module, Provider<IconPack> iconPackProvider) {
    return new ChooseShortcutModule_FakeAdapterFactory(module, iconPackProvider);
  }
}
