/*
 * Supplies a RecentSettingPresenter by passing the RecentSlotStore obtained from argsProvider into
 * RecentSettingModule.provideRecentSetting. A fresh store is requested from argsProvider on each
 * get().
 */
package app.injection;

import app.recent.RecentSlotStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.recentSetting.RecentSettingPresenter;

public final class RecentSettingViewModelFactory implements Provider<RecentSettingPresenter> {
  private final RecentSettingModule module;

  private final Provider<RecentSlotStore> argsProvider;

  public RecentSettingViewModelFactory(
      RecentSettingModule module, Provider<RecentSlotStore> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static RecentSettingViewModelFactory create(
      RecentSettingModule module, Provider<RecentSlotStore> argsProvider) {
    return new RecentSettingViewModelFactory(module, argsProvider);
  }

  public static RecentSettingPresenter provideRecentSetting(
      RecentSettingModule instance, RecentSlotStore recentSlotStore) {
    // Throws NullPointerException when provideRecentSetting returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentSetting(recentSlotStore));
  }

  @Override
  public RecentSettingPresenter get() {
    // If argsProvider caches its value, every presenter from this factory shares one store.
    // Otherwise each presenter gets its own store.
    return provideRecentSetting(module, argsProvider.get());
  }
}
