/*
 * Supplies a ChooseShortcutPresenter to the Dagger graph by calling
 * ChooseShortcutModule.presenter() on every get(), with no caching of its own.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.setItems.chooseShortcut.ChooseShortcutPresenter;

public final class ChooseShortcutModule_PresenterFactory implements Factory<ChooseShortcutPresenter> {
  private final ChooseShortcutModule module;

  public ChooseShortcutModule_PresenterFactory(ChooseShortcutModule module) {
    this.module = module;
  }

  @Override
  public ChooseShortcutPresenter get() {
    // A null presenter is rejected here with a NullPointerException carrying this message, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseShortcutPresenter> create(ChooseShortcutModule module) {
    return new ChooseShortcutModule_PresenterFactory(module);
  }
}
