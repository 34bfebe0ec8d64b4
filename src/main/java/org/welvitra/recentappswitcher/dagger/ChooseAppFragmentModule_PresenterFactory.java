/*
 * Supplies a ChooseAppPresenter to the Dagger graph by calling ChooseAppFragmentModule.presenter()
 * on every get(), with no caching of its own.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.setItems.chooseApp.ChooseAppPresenter;

public final class ChooseAppFragmentModule_PresenterFactory implements Factory<ChooseAppPresenter> {
  private final ChooseAppFragmentModule module;

  public ChooseAppFragmentModule_PresenterFactory(ChooseAppFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChooseAppPresenter get() {
    // A null presenter is rejected here with a NullPointerException carrying this message, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseAppPresenter> create(ChooseAppFragmentModule module) {
    return new ChooseAppFragmentModule_PresenterFactory(module);
  }
}
