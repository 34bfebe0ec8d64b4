/*
 * Dagger members injector for QuickActionSettingView that holds three providers. On injectMembers
 * it hands each provider to the static injector of the class that declares the field. The
 * presenter goes through BaseActivity's injector, while the adapter and icon pack go through
 * BaseCollectionSettingView's. Nothing is requested from the providers when this class is built;
 * they are only stored.
 */
package org.welvitra.recentappswitcher.quickActionSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.BaseActivity_MembersInjector;
import org.welvitra.recentappswitcher.base.SlotsAdapter;
import org.welvitra.recentappswitcher.base.collectionSetting.BaseCollectionSettingView_MembersInjector;

public final class QuickActionSettingView_MembersInjector implements MembersInjector<QuickActionSettingView> {
  private final Provider<QuickActionSettingPresenter> presenterProvider;

  private final Provider<SlotsAdapter> adapterProvider;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public QuickActionSettingView_MembersInjector(
      Provider<QuickActionSettingPresenter> presenterProvider,
      Provider<SlotsAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.iconPackProvider = iconPackProvider;
  }

  /**
   * Static factory with the same effect as the constructor. The providers are stored as given,
   * with no null check.
   */
  public static MembersInjector<QuickActionSettingView> create(
      Provider<QuickActionSettingPresenter> presenterProvider,
      Provider<SlotsAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    return new QuickActionSettingView_MembersInjector(
        presenterProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void injectMembers(QuickActionSettingView instance) {
    // Fails fast with a descriptive message rather than letting a delegate hit a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited presenter field is injected first, followed by the adapter and icon pack
    // declared for the collection-setting base class.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseCollectionSettingView_MembersInjector.injectAdapter(instance, adapterProvider);
    BaseCollectionSettingView_MembersInjector.injectIconPack(instance, iconPackProvider);
  }
}
