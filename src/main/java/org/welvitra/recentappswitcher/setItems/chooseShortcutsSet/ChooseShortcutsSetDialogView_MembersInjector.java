/*
 * Fills a ChooseShortcutsSetDialogView's injected members from two providers: a presenter provider
 * and a list-adapter provider. It does not set the fields itself. injectMembers hands each
 * provider to the injector of the base class that declares the field, so the presenter goes
 * through the dialog-fragment base and the adapter through the choose-item base.
 */
package org.welvitra.recentappswitcher.setItems.chooseShortcutsSet;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.base.BaseChooseItemDialogView_MembersInjector;
import org.welvitra.recentappswitcher.base.BaseChooseItemPresenter;
import org.welvitra.recentappswitcher.base.BaseDialogFragment_MembersInjector;
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter;

public final class ChooseShortcutsSetDialogView_MembersInjector implements MembersInjector<ChooseShortcutsSetDialogView> {
  private final Provider<BaseChooseItemPresenter> presenterProvider;
  private final Provider<ItemsListAdapter> adapterProvider;

  public ChooseShortcutsSetDialogView_MembersInjector(
      Provider<BaseChooseItemPresenter> presenterProvider, Provider<ItemsListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that only wraps the constructor, so callers can obtain the injector as a
   * MembersInjector.
   */
  public static MembersInjector<ChooseShortcutsSetDialogView> create(
      Provider<BaseChooseItemPresenter> presenterProvider, Provider<ItemsListAdapter> adapterProvider) {
    return new ChooseShortcutsSetDialogView_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ChooseShortcutsSetDialogView instance) {
    // Rejects null up front, so the failure names the cause instead of surfacing inside a
    // base-class injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, then adapter; each base injector receives the Provider itself, not a
    // resolved value.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseChooseItemDialogView_MembersInjector.injectAdapter(instance, adapterProvider);
  }
}
