/*
 * Hands NewServiceModule's bar-panel background colour to the injector as a boxed Integer,
 * fetching the preferences from its provider on each get.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.backgroundColorBarPanel() on every get.
 */
public final class NewServiceModule_BackgroundColorBarPanelFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_BackgroundColorBarPanelFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    // Each get reads "background_bar_panel" afresh through the module, so the result tracks the
    // stored preference; with no stored value it is AppConstants.colorTeal.
    return module.backgroundColorBarPanel(sharedProvider.get());
  }

  public static Factory<Integer> create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_BackgroundColorBarPanelFactory(module, sharedProvider);
  }
}
