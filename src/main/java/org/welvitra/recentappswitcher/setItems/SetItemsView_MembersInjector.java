/*
 * Fills the injected fields of a SetItemsView from four providers given to the constructor or
 * create. injectMembers checks the target, sets the presenter through the base-activity helper,
 * and then assigns the model, pager adapter and icon pack in that order by calling get on their
 * providers. The static inject methods each assign one of these three view fields without the null
 * check, for callers that set a field on its own.
 */
package org.welvitra.recentappswitcher.setItems;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.BaseActivity_MembersInjector;

public final class SetItemsView_MembersInjector implements MembersInjector<SetItemsView> {
  private final Provider<SetItemsPresenter> presenterProvider;

  private final Provider<SetItemsModel> modelProvider;

  private final Provider<SetItemsPagerAdapter> adapterProvider;

  /**
   * Supplies the nested IconPack type of IconPackManager, not the manager itself.
   */
  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public SetItemsView_MembersInjector(
      Provider<SetItemsPresenter> presenterProvider,
      Provider<SetItemsModel> modelProvider,
      Provider<SetItemsPagerAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
    this.adapterProvider = adapterProvider;
    this.iconPackProvider = iconPackProvider;
  }

  public static MembersInjector<SetItemsView> create(
      Provider<SetItemsPresenter> presenterProvider,
      Provider<SetItemsModel> modelProvider,
      Provider<SetItemsPagerAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    return new SetItemsView_MembersInjector(
        presenterProvider, modelProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void injectMembers(SetItemsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is delegated to the base-activity helper with its provider. The remaining
    // three assignments take one value from each provider on every injectMembers call.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.model = modelProvider.get();
    instance.adapter = adapterProvider.get();
    instance.iconPack = iconPackProvider.get();
  }

  /**
   * Reads the provider once and overwrites whatever model the view held; a null instance throws on
   * the assignment.
   */
  public static void injectModel(SetItemsView instance, Provider<SetItemsModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectAdapter(
      SetItemsView instance, Provider<SetItemsPagerAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectIconPack(
      SetItemsView instance, Provider<IconPackManager.IconPack> iconPackProvider) {
    instance.iconPack = iconPackProvider.get();
  }
}
