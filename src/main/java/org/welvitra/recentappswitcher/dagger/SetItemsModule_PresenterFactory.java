/*
 * Supplies a SetItemsPresenter by passing the model from the given provider to the module's
 * presenter method.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.setItems.SetItemsModel;
import org.welvitra.recentappswitcher.setItems.SetItemsPresenter;

public final class SetItemsModule_PresenterFactory implements Factory<SetItemsPresenter> {
  private final SetItemsModule module;

  private final Provider<SetItemsModel> modelProvider;

  public SetItemsModule_PresenterFactory(
      SetItemsModule module, Provider<SetItemsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetItemsPresenter get() {
    // The model is fetched on each get. DaggerSetItemsComponent passes a cached provider, so the
    // presenter shares the view's model. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.presenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetItemsPresenter> create(
      SetItemsModule module, Provider<SetItemsModel> modelProvider) {
    return new SetItemsModule_PresenterFactory(module, modelProvider);
  }
}
