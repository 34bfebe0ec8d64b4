/*
 * Supplies a ChooseActionPresenter to the Dagger graph by calling ChooseActionModule.presenter()
 * on every get(), with no caching of its own.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.setItems.chooseAction.ChooseActionPresenter;

public final class ChooseActionModule_PresenterFactory implements Factory<ChooseActionPresenter> {
  private final ChooseActionModule module;

  public ChooseActionModule_PresenterFactory(ChooseActionModule module) {
    this.module = module;
  }

  @Override
  public ChooseActionPresenter get() {
    // A null presenter is rejected here with a NullPointerException carrying this message, since
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseActionPresenter> create(ChooseActionModule module) {
    return new ChooseActionModule_PresenterFactory(module);
  }
}
