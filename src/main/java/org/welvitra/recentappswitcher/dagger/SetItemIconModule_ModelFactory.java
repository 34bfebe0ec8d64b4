/*
 * Supplies the SetItemIconModel that SetItemIconModule.model returns, calling the module anew on
 * each get.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.setItemIcon.SetItemIconModel;

public final class SetItemIconModule_ModelFactory implements Factory<SetItemIconModel> {
  private final SetItemIconModule module;

  public SetItemIconModule_ModelFactory(SetItemIconModule module) {
    this.module = module;
  }

  @Override
  public SetItemIconModel get() {
    // A null from model throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.model(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetItemIconModel> create(SetItemIconModule module) {
    return new SetItemIconModule_ModelFactory(module);
  }
}
