/*
 * Builds the dependencies of a ChooseShortcutDialogView, which takes three injected values instead
 * of two. A Builder gathers an AppModule and a ChooseShortcutDialogModule, and build() insists on
 * both. The constructor creates the presenter, the two preference providers, the icon pack built
 * from them, an ItemsListAdapter provider that uses the icon pack, and a ShortcutListAdapter
 * provider that needs only the shortcut module. inject() sends the view to a members injector fed
 * by the presenter and both adapter providers. All providers are memoized with DoubleCheck per
 * component instance.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.BaseChooseItemPresenter;
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter;
import org.welvitra.recentappswitcher.base.adapter.ShortcutListAdapter;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.setItems.chooseShortcut.ChooseShortcutDialogView;
import org.welvitra.recentappswitcher.setItems.chooseShortcut.ChooseShortcutDialogView_MembersInjector;

public final class DaggerChooseShortcutDialogComponent implements ChooseShortcutDialogComponent {
  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  /**
   * Typed as ItemsListAdapter and built with the icon pack, unlike adapterProvider below, which
   * has a different type and takes no icon pack.
   */
  private Provider<ItemsListAdapter> fakeAdapterProvider;

  /**
   * Created from the shortcut module alone, so it does not depend on the preference or icon pack
   * providers.
   */
  private Provider<ShortcutListAdapter> adapterProvider;

  private MembersInjector<ChooseShortcutDialogView> chooseShortcutDialogViewMembersInjector;

  private DaggerChooseShortcutDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are assigned in dependency order; swapping a provider with one that consumes it
    // would pass null into that consumer's factory.
    this.presenterProvider =
        DoubleCheck.provider(
            ChooseShortcutDialogModule_PresenterFactory.create(builder.chooseShortcutDialogModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // Uses the two preference providers set just above; the icon pack itself is made only on the
    // first get().
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // Must follow iconPackProvider, which it receives; DoubleCheck keeps one instance per
    // component.
    this.fakeAdapterProvider =
        DoubleCheck.provider(
            ChooseShortcutDialogModule_FakeAdapterFactory.create(
                builder.chooseShortcutDialogModule, iconPackProvider));

    this.adapterProvider =
        DoubleCheck.provider(
            ChooseShortcutDialogModule_AdapterFactory.create(builder.chooseShortcutDialogModule));

    // Argument order matters: presenter, then the ItemsListAdapter provider, then the
    // ShortcutListAdapter provider, matching the three constructor parameters of the injector's
    // create().
    this.chooseShortcutDialogViewMembersInjector =
        ChooseShortcutDialogView_MembersInjector.create(
            presenterProvider, fakeAdapterProvider, adapterProvider);
  }

  @Override
  public void inject(ChooseShortcutDialogView chooseShortcutDialogView) {
    // Fills all three of the view's injected members; another view injected by this component gets
    // the same three instances.
    chooseShortcutDialogViewMembersInjector.injectMembers(chooseShortcutDialogView);
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseShortcutDialogModule chooseShortcutDialogModule;

    private Builder() {}

    public ChooseShortcutDialogComponent build() {
      // The shortcut module is checked before AppModule, so with both unset the error names
      // ChooseShortcutDialogModule.
      if (chooseShortcutDialogModule == null) {
        throw new IllegalStateException(
            ChooseShortcutDialogModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseShortcutDialogComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Throws NullPointerException on null at once, keeping build()'s check for the never-called
      // case.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseShortcutDialogModule(ChooseShortcutDialogModule chooseShortcutDialogModule) {
      this.chooseShortcutDialogModule = Preconditions.checkNotNull(chooseShortcutDialogModule);
      return this;
    }
  }
}
