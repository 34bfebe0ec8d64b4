/*
 * Injects a ChooseActionFragmentView without touching any of its fields directly. injectMembers
 * rejects a null target, then hands the presenter provider to the base-fragment helper and the
 * adapter provider to the choose-item fragment helper. Both providers are stored at construction
 * and reused on every call. No single-field static methods are offered, because both values are
 * set by those shared helpers.
 */
package org.welvitra.recentappswitcher.setItems.chooseAction;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.base.BaseChooseItemFragmentView_MembersInjector;
import org.welvitra.recentappswitcher.base.BaseFragment_MembersInjector;
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter;

public final class ChooseActionFragmentView_MembersInjector
    implements MembersInjector<ChooseActionFragmentView> {
  private final Provider<ChooseActionPresenter> presenterProvider;

  private final Provider<ItemsListAdapter> adapterProvider;

  public ChooseActionFragmentView_MembersInjector(
      Provider<ChooseActionPresenter> presenterProvider,
      Provider<ItemsListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChooseActionFragmentView> create(
      Provider<ChooseActionPresenter> presenterProvider,
      Provider<ItemsListAdapter> adapterProvider) {
    return new ChooseActionFragmentView_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ChooseActionFragmentView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // The presenter is set before the adapter, and each helper reads its own provider during this
    // call.
    BaseChooseItemFragmentView_MembersInjector.injectAdapter(instance, adapterProvider);
  }
}
