/*
 * Assembles the dependencies of an AddContactToFolderView. Two modules come from the Builder, and
 * initialize chains DoubleCheck-cached providers: the presenter, two SharedPreferences, an icon
 * pack built from both, and an adapter built from the icon pack. inject delegates to a members
 * injector holding the presenter and adapter providers. Because of the caching, one component
 * instance creates at most one object of each kind.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.adapter.ItemsListWithCheckBoxAdapter;
import org.welvitra.recentappswitcher.base.addItemsToFolder.BaseAddItemsToFolderPresenter;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.folderSetting.addContactToFolder.AddContactToFolderView;
import org.welvitra.recentappswitcher.folderSetting.addContactToFolder.AddContactToFolderView_MembersInjector;

public final class DaggerAddContactToFolderComponent implements AddContactToFolderComponent {
  private Provider<BaseAddItemsToFolderPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private MembersInjector<AddContactToFolderView> addContactToFolderViewMembersInjector;

  private DaggerAddContactToFolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The contact folder module is the presenter's only input, so the presenter does not touch the
    // app-wide providers.
    this.presenterProvider =
        DoubleCheck.provider(
            AddContactToFolderModule_PresenterFactory.create(builder.addContactToFolderModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // The icon pack needs the two preference providers above. Reordering this before them would
    // pass null providers into the factory.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // The adapter gets the icon pack through its cached provider. Creating the adapter therefore
    // triggers the icon pack and preferences once, and later requests reuse them.
    this.adapterProvider =
        DoubleCheck.provider(
            AddContactToFolderModule_AdapterFactory.create(
                builder.addContactToFolderModule, iconPackProvider));

    // This must follow the presenter and adapter assignments, since it stores those provider
    // references.
    this.addContactToFolderViewMembersInjector =
        AddContactToFolderView_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(AddContactToFolderView view) {
    addContactToFolderViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private AddContactToFolderModule addContactToFolderModule;

    private AppModule appModule;

    private Builder() {}

    public AddContactToFolderComponent build() {
      // Each required module is checked before construction. A missing one throws
      // IllegalStateException with the module's canonical name, with the contact folder module
      // checked first.
      if (addContactToFolderModule == null) {
        throw new IllegalStateException(
            AddContactToFolderModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddContactToFolderComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder addContactToFolderModule(AddContactToFolderModule addContactToFolderModule) {
      // Passing null throws NullPointerException immediately and leaves the earlier value in
      // place.
      this.addContactToFolderModule = Preconditions.checkNotNull(addContactToFolderModule);
      return this;
    }
  }
}
