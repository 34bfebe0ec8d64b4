/*
 * Supplies a ChooseContactPresenter to the Dagger graph by calling ChooseContactModule.presenter()
 * on every get(), with no caching of its own.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.setItems.chooseContact.ChooseContactPresenter;

public final class ChooseContactModule_PresenterFactory implements Factory<ChooseContactPresenter> {
  private final ChooseContactModule module;

  public ChooseContactModule_PresenterFactory(ChooseContactModule module) {
    this.module = module;
  }

  @Override
  public ChooseContactPresenter get() {
    // A null presenter is rejected here with a NullPointerException carrying this message, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseContactPresenter> create(ChooseContactModule module) {
    return new ChooseContactModule_PresenterFactory(module);
  }
}
