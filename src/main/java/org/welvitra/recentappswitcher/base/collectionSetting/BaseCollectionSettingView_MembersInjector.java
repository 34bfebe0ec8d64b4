/*
 * Fills the dependency fields of a BaseCollectionSettingView from three providers that the
 * injector keeps for its whole life. injectMembers rejects a null instance, hands the presenter to
 * BaseActivity_MembersInjector, and then sets the adapter and icon pack from the providers. The
 * static create method builds an injector, and the static inject helpers set a single field each.
 */
package org.welvitra.recentappswitcher.base.collectionSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.BaseActivity_MembersInjector;
import org.welvitra.recentappswitcher.base.SlotsAdapter;

public final class BaseCollectionSettingView_MembersInjector<T, P extends BaseCollectionSettingPresenter>
    implements MembersInjector<BaseCollectionSettingView<T, P>> {
  private final Provider<P> presenterProvider;

  private final Provider<SlotsAdapter> adapterProvider;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public BaseCollectionSettingView_MembersInjector(Provider<P> presenterProvider,
      Provider<SlotsAdapter> adapterProvider, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.iconPackProvider = iconPackProvider;
  }

  public static <T, P extends BaseCollectionSettingPresenter> MembersInjector<BaseCollectionSettingView<T, P>> create(
      Provider<P> presenterProvider, Provider<SlotsAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    return new BaseCollectionSettingView_MembersInjector<T, P>(
        presenterProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void injectMembers(BaseCollectionSettingView<T, P> instance) {
    // The null check runs before any provider is asked, so a null instance fails without creating
    // any dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is not assigned here; the shared BaseActivity helper sets it from the same
    // provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    // Each get() asks the provider again, and the provider's scope decides whether the instance is
    // shared or new.
    instance.adapter = adapterProvider.get();
    instance.iconPack = iconPackProvider.get();
  }

  /**
   * Sets only the adapter and does no null check, so a null instance fails with an exception on
   * the field write.
   */
  public static <T, P extends BaseCollectionSettingPresenter> void injectAdapter(
      BaseCollectionSettingView<T, P> instance, Provider<SlotsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static <T, P extends BaseCollectionSettingPresenter> void injectIconPack(
      BaseCollectionSettingView<T, P> instance, Provider<IconPackManager.IconPack> iconPackProvider) {
    instance.iconPack = iconPackProvider.get();
  }
}
