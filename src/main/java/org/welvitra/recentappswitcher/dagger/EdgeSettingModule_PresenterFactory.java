/*
 * Builds an EdgeSettingPresenter by calling the module's presenter method with a model taken from
 * the model provider. Each get asks that provider again and runs the module method again, so any
 * reuse depends on how the provider is wrapped. A null return becomes a NullPointerException, and
 * proxyPresenter skips both the provider and that check.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.main.edgeSetting.EdgeSettingModel;
import org.welvitra.recentappswitcher.main.edgeSetting.EdgeSettingPresenter;

public final class EdgeSettingModule_PresenterFactory implements Factory<EdgeSettingPresenter> {
  private final EdgeSettingModule module;

  private final Provider<EdgeSettingModel> modelProvider;

  /**
   * Both arguments are stored as given, with no null check, so a null module fails only when get
   * runs.
   */
  public EdgeSettingModule_PresenterFactory(
      EdgeSettingModule module, Provider<EdgeSettingModel> modelProvider) {  
    this.module = module;  
    this.modelProvider = modelProvider;
  }

  @Override
  public EdgeSettingPresenter get() {  
    return Preconditions.checkNotNull(
        module.presenter(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EdgeSettingPresenter> create(
      EdgeSettingModule module, Provider<EdgeSettingModel> modelProvider) {  
    return new EdgeSettingModule_PresenterFactory(module, modelProvider);
  }

  /** Proxies {@link EdgeSettingModule#presenter(EdgeSettingModel)}. */
  public static EdgeSettingPresenter proxyPresenter(EdgeSettingModule instance, EdgeSettingModel model) {  return instance.presenter(model);
  }
}
