/*
 * Exposes GeneralModule.presenter as a Factory of GeneralPresenter, calling the module anew on
 * each get.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.main.general.GeneralPresenter;

public final class GeneralModule_PresenterFactory implements Factory<GeneralPresenter> {
  private final GeneralModule module;

  public GeneralModule_PresenterFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public GeneralPresenter get() {
    // If presenter returns null, checkNotNull throws with the message below, so get never returns
    // null.
    return Preconditions.checkNotNull(
        module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralPresenter> create(GeneralModule module) {
    return new GeneralModule_PresenterFactory(module);
  }
}
