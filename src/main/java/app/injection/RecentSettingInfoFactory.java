/*
 * Supplies a RecentSlotStore by delegating to RecentSettingModule.provideModel. It takes no other
 * input, and each get() asks the module again.
 */
package app.injection;

import app.recent.RecentSlotStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentSettingInfoFactory implements Provider<RecentSlotStore> {
  private final RecentSettingModule module;

  public RecentSettingInfoFactory(RecentSettingModule module) {
    this.module = module;
  }

  public static RecentSettingInfoFactory create(RecentSettingModule module) {
    return new RecentSettingInfoFactory(module);
  }

  public static RecentSlotStore provideModel(RecentSettingModule instance) {
    // Throws NullPointerException if provideModel returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideModel());
  }

  @Override
  public RecentSlotStore get() {
    return provideModel(module);
  }
}
