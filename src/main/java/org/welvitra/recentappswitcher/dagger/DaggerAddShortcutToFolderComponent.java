/*
 * Wires an AddShortcutToFolderView. Unlike the other folder screens, the view receives three
 * providers: the presenter, a checkbox list adapter built from the icon pack, and a
 * ShortcutListAdapter built from the module alone. Every provider is cached with DoubleCheck per
 * component, and the icon pack chain requires both SharedPreferences providers to exist before it.
 * The Builder demands both modules before building.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.adapter.ItemsListWithCheckBoxAdapter;
import org.welvitra.recentappswitcher.base.adapter.ShortcutListAdapter;
import org.welvitra.recentappswitcher.base.addItemsToFolder.BaseAddItemsToFolderPresenter;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.folderSetting.addShortcutToFolder.AddShortcutToFolderView;
import org.welvitra.recentappswitcher.folderSetting.addShortcutToFolder.AddShortcutToFolderView_MembersInjector;

public final class DaggerAddShortcutToFolderComponent implements AddShortcutToFolderComponent {
  private Provider<BaseAddItemsToFolderPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListWithCheckBoxAdapter> fakeAdapterProvider;

  private Provider<ShortcutListAdapter> adapterProvider;

  private MembersInjector<AddShortcutToFolderView> addShortcutToFolderViewMembersInjector;

  private DaggerAddShortcutToFolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter comes from the shortcut folder module alone and does not depend on the
    // preference or icon pack providers.
    this.presenterProvider =
        DoubleCheck.provider(
            AddShortcutToFolderModule_PresenterFactory.create(builder.addShortcutToFolderModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // The two preference providers must already be assigned here. Moving this line up would give
    // the factory null dependencies.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // This ItemsListWithCheckBoxAdapter is the only consumer of the icon pack in this component.
    // Asking for it builds the icon pack and preferences once.
    this.fakeAdapterProvider =
        DoubleCheck.provider(
            AddShortcutToFolderModule_FakeAdapterFactory.create(
                builder.addShortcutToFolderModule, iconPackProvider));

    // The ShortcutListAdapter needs only the module, so it could be created without any of the
    // icon pack chain.
    this.adapterProvider =
        DoubleCheck.provider(
            AddShortcutToFolderModule_AdapterFactory.create(builder.addShortcutToFolderModule));

    // The three providers are passed in this order, and all must be set before this point because
    // the injector keeps the references.
    this.addShortcutToFolderViewMembersInjector =
        AddShortcutToFolderView_MembersInjector.create(
            presenterProvider, fakeAdapterProvider, adapterProvider);
  }

  @Override
  public void inject(AddShortcutToFolderView view) {
    addShortcutToFolderViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private AddShortcutToFolderModule addShortcutToFolderModule;

    private AppModule appModule;

    private Builder() {}

    public AddShortcutToFolderComponent build() {
      // Both modules are mandatory. A missing one stops construction with IllegalStateException,
      // and the shortcut folder module is checked first.
      if (addShortcutToFolderModule == null) {
        throw new IllegalStateException(
            AddShortcutToFolderModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddShortcutToFolderComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder addShortcutToFolderModule(AddShortcutToFolderModule addShortcutToFolderModule) {
      // Null is rejected at once with NullPointerException rather than being detected later in
      // build.
      this.addShortcutToFolderModule = Preconditions.checkNotNull(addShortcutToFolderModule);
      return this;
    }
  }
}
