/*
 * Adapts QuickActionModule.providePresenter to a javax.inject.Provider, chained after the provider
 * of the edited set.
 */
package app.injection;

import app.quickaction.QuickActionModel;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingPresenter;

/**
 * Builds the quick-action presenter from QuickActionModule.providePresenter, on the set that
 * modelProvider gives.
 */
public final class QuickActionPresenterFactory implements Provider<QuickActionSettingPresenter> {
  private final QuickActionModule module;
  private final Provider<QuickActionModel> modelProvider;

  public QuickActionPresenterFactory(QuickActionModule module, Provider<QuickActionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static QuickActionPresenterFactory create(QuickActionModule module, Provider<QuickActionModel> modelProvider) {
    return new QuickActionPresenterFactory(module, modelProvider);
  }

  @Override
  public QuickActionSettingPresenter get() {
    // QuickActionModule.provideModel builds a new set on each call, so unless modelProvider
    // caches, every presenter from this get() works on its own set.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(modelProvider.get()));
  }
}
