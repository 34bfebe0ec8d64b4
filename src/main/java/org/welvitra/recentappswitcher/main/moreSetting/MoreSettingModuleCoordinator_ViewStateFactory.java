/*
 * Supplies the module's MoreSettingViewState on each get, with no caching of its own and no
 * provider inputs.
 */
package org.welvitra.recentappswitcher.main.moreSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreSettingModuleCoordinator_ViewStateFactory implements Factory<MoreSettingViewState> {
  private final MoreSettingModuleCoordinator module;

  public MoreSettingModuleCoordinator_ViewStateFactory(MoreSettingModuleCoordinator module) {
    this.module = module;
  }

  @Override
  public MoreSettingViewState get() {
    // A null view state from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoreSettingViewState> create(MoreSettingModuleCoordinator module) {
    return new MoreSettingModuleCoordinator_ViewStateFactory(module);
  }
}
