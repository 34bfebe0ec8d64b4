/*
 * Builds the EdgePresenter that presenter returns, handing it an EdgeInteractor from one provider
 * and SharedPreferences from another. Both inputs are pulled inside get, so the presenter receives
 * whatever the two providers give at that moment.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.edgeService.EdgeInteractor;
import org.welvitra.recentappswitcher.edgeService.EdgePresenter;

/**
 * Supplies NewServiceModule.presenter() on every get.
 */
public final class NewServiceModule_PresenterFactory implements Factory<EdgePresenter> {
  private final NewServiceModule module;

  private final Provider<EdgeInteractor> modelProvider;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_PresenterFactory(NewServiceModule module, Provider<EdgeInteractor> modelProvider, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public EdgePresenter get() {
    // The model is fetched before the preferences. A null presenter from the module throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.presenter(modelProvider.get(), sharedProvider.get()));
  }

  public static Factory<EdgePresenter> create(NewServiceModule module, Provider<EdgeInteractor> modelProvider, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_PresenterFactory(module, modelProvider, sharedProvider);
  }
}
