/*
 * Supplies a SetItemIconPresenter by passing the model from the given provider to the module's
 * presenter method.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.setItemIcon.SetItemIconModel;
import org.welvitra.recentappswitcher.setItemIcon.SetItemIconPresenter;

public final class SetItemIconModule_PresenterFactory implements Factory<SetItemIconPresenter> {
  private final SetItemIconModule module;

  private final Provider<SetItemIconModel> modelProvider;

  public SetItemIconModule_PresenterFactory(
      SetItemIconModule module, Provider<SetItemIconModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetItemIconPresenter get() {
    // modelProvider.get runs first, so the model is resolved before the module builds the
    // presenter. In DaggerSetItemIconComponent that provider is cached, so the presenter receives
    // the component's single model. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.presenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetItemIconPresenter> create(
      SetItemIconModule module, Provider<SetItemIconModel> modelProvider) {
    return new SetItemIconModule_PresenterFactory(module, modelProvider);
  }
}
