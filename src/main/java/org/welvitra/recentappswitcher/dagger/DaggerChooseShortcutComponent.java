/*
 * Builds the object graph for the shortcut-choosing screen. A Builder collects a
 * ChooseShortcutModule and an AppModule, and build refuses to continue unless both are set. The
 * constructor then wires each module's factories into providers. Every provider is wrapped by
 * DoubleCheck, so each object is created on first request and then reused for the life of this
 * component instance. inject hands the presenter, the icon-pack-backed adapter and the shortcut
 * adapter to a ChooseShortcutFragmentView through one members injector.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter;
import org.welvitra.recentappswitcher.base.adapter.ShortcutListAdapter;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.setItems.chooseShortcut.ChooseShortcutFragmentView;
import org.welvitra.recentappswitcher.setItems.chooseShortcut.ChooseShortcutFragmentView_MembersInjector;
import org.welvitra.recentappswitcher.setItems.chooseShortcut.ChooseShortcutPresenter;

public final class DaggerChooseShortcutComponent implements ChooseShortcutComponent {
  private Provider<ChooseShortcutPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  /**
   * Built from the icon pack, so its first get also creates the icon pack and both
   * SharedPreferences it depends on.
   */
  private Provider<ItemsListAdapter> fakeAdapterProvider;

  private Provider<ShortcutListAdapter> adapterProvider;

  private MembersInjector<ChooseShortcutFragmentView>
      chooseShortcutFragmentViewMembersInjector;

  private DaggerChooseShortcutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The two SharedPreferences providers must be assigned before
   * iconPackProvider, which captures them. iconPackProvider must be assigned before
   * fakeAdapterProvider, which captures it. Reordering these would pass still-null fields into the
   * factories.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        DoubleCheck.provider(ChooseShortcutModule_PresenterFactory.create(builder.chooseShortcutModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    this.fakeAdapterProvider =
        DoubleCheck.provider(
            ChooseShortcutModule_FakeAdapterFactory.create(
                builder.chooseShortcutModule, iconPackProvider));

    this.adapterProvider =
        DoubleCheck.provider(ChooseShortcutModule_AdapterFactory.create(builder.chooseShortcutModule));

    // Created once, so every inject call reuses the same cached providers. Two views injected by
    // one component therefore share one presenter and the same adapters.
    this.chooseShortcutFragmentViewMembersInjector =
        ChooseShortcutFragmentView_MembersInjector.create(presenterProvider, fakeAdapterProvider, adapterProvider);
  }

  @Override
  public void inject(ChooseShortcutFragmentView view) {
    chooseShortcutFragmentViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ChooseShortcutModule chooseShortcutModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Both modules are required. A missing one fails here with an IllegalStateException naming the
     * module class, rather than later during injection.
     */
    public ChooseShortcutComponent build() {
      if (chooseShortcutModule == null) {
        throw new IllegalStateException(ChooseShortcutModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseShortcutComponent(this);
    }

    public Builder chooseShortcutModule(ChooseShortcutModule chooseShortcutModule) {
      // A null argument throws NullPointerException at once, so the checks in build only catch a
      // setter that was never called.
      this.chooseShortcutModule = Preconditions.checkNotNull(chooseShortcutModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
