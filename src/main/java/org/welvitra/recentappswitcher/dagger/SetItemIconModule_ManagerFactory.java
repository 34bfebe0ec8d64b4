/*
 * Supplies the PackageManager that SetItemIconModule.manager returns, calling it again on every
 * get.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetItemIconModule_ManagerFactory implements Factory<PackageManager> {
  private final SetItemIconModule module;

  public SetItemIconModule_ManagerFactory(SetItemIconModule module) {
    this.module = module;
  }

  @Override
  public PackageManager get() {
    // A null from manager throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.manager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageManager> create(SetItemIconModule module) {
    return new SetItemIconModule_ManagerFactory(module);
  }
}
