/*
 * Supplies the SetItemsModel that SetItemsModule.model returns, calling the module anew on each
 * get.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.setItems.SetItemsModel;

public final class SetItemsModule_ModelFactory implements Factory<SetItemsModel> {
  private final SetItemsModule module;

  public SetItemsModule_ModelFactory(SetItemsModule module) {
    this.module = module;
  }

  @Override
  public SetItemsModel get() {
    // A null from model throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.model(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetItemsModel> create(SetItemsModule module) {
    return new SetItemsModule_ModelFactory(module);
  }
}
