/*
 * Sets the injected fields of a SetItemIconView. The constructor or create stores three providers.
 * injectMembers then takes one value from each provider and writes it into the view: the presenter
 * goes through the shared base-activity helper, and the adapter and package manager are assigned
 * directly. The static inject methods set one field each, for callers that need only that field.
 */
package org.welvitra.recentappswitcher.setItemIcon;

import android.content.pm.PackageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.base.BaseActivity_MembersInjector;

public final class SetItemIconView_MembersInjector implements MembersInjector<SetItemIconView> {
  private final Provider<SetItemIconPresenter> presenterProvider;

  private final Provider<DrawableAdapter> adapterProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public SetItemIconView_MembersInjector(
      Provider<SetItemIconPresenter> presenterProvider,
      Provider<DrawableAdapter> adapterProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  public static MembersInjector<SetItemIconView> create(
      Provider<SetItemIconPresenter> presenterProvider,
      Provider<DrawableAdapter> adapterProvider,
      Provider<PackageManager> packageManagerProvider) {
    return new SetItemIconView_MembersInjector(
        presenterProvider, adapterProvider, packageManagerProvider);
  }

  @Override
  public void injectMembers(SetItemIconView instance) {
    // Rejects a null target before any provider is asked for a value, so no get call runs for a
    // view that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is handed to the base-activity helper together with its provider, and the two
    // fields specific to this view follow.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
    instance.packageManager = packageManagerProvider.get();
  }

  /**
   * These single-field helpers have no null check, so a null instance fails on the field write
   * after the provider's get has already run.
   */
  public static void injectAdapter(
      SetItemIconView instance, Provider<DrawableAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPackageManager(
      SetItemIconView instance, Provider<PackageManager> packageManagerProvider) {
    instance.packageManager = packageManagerProvider.get();
  }
}
