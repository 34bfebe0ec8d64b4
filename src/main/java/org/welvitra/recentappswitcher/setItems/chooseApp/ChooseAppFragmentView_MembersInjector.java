/*
 * Injects a ChooseAppFragmentView the same way the choose-action fragment is injected, but with a
 * ChooseAppPresenter provider. injectMembers checks for null, then lets the base-fragment helper
 * set the presenter and the choose-item fragment helper set the ItemsListAdapter. Both providers
 * are fixed at construction, and this class adds no static single-field methods.
 */
package org.welvitra.recentappswitcher.setItems.chooseApp;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.base.BaseChooseItemFragmentView_MembersInjector;
import org.welvitra.recentappswitcher.base.BaseFragment_MembersInjector;
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter;

public final class ChooseAppFragmentView_MembersInjector
    implements MembersInjector<ChooseAppFragmentView> {
  /**
   * Typed to ChooseAppPresenter and passed as is to the base-fragment helper as this view's
   * presenter source.
   */
  private final Provider<ChooseAppPresenter> presenterProvider;

  private final Provider<ItemsListAdapter> adapterProvider;

  public ChooseAppFragmentView_MembersInjector(
      Provider<ChooseAppPresenter> presenterProvider,
      Provider<ItemsListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChooseAppFragmentView> create(
      Provider<ChooseAppPresenter> presenterProvider,
      Provider<ItemsListAdapter> adapterProvider) {
    return new ChooseAppFragmentView_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ChooseAppFragmentView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseChooseItemFragmentView_MembersInjector.injectAdapter(instance, adapterProvider);
  }
}
