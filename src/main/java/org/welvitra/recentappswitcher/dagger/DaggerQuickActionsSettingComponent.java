/*
 * Assembles the dependencies of a QuickActionSettingView from a QuickActionsSettingModule and an
 * AppModule. initialize creates caching providers for the model, for the presenter built on that
 * model and for the two preference stores. It also creates the icon pack built from both stores
 * and the slots adapter built from the icon pack. It then gives the presenter, adapter and icon
 * pack providers to the view's members injector, and inject fills a target view from them.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.SlotsAdapter;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingModel;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingPresenter;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingView;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingView_MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
 public final class DaggerQuickActionsSettingComponent implements QuickActionsSettingComponent {
   private Provider<QuickActionSettingModel> modelProvider;

   private Provider<QuickActionSettingPresenter> presenterProvider;

   private Provider<SharedPreferences> sharedPreferenceProvider;

   private Provider<SharedPreferences> defaultSharedProvider;

   private Provider<IconPackManager.IconPack> iconPackProvider;

   private Provider<SlotsAdapter> adapterProvider;

   private MembersInjector<QuickActionSettingView> quickActionSettingViewMembersInjector;

   private DaggerQuickActionsSettingComponent(Builder builder) {  initialize(builder);  }

   public static Builder builder() {  return new Builder();  }

   // The model and presenter come first since they use only the feature module. The preference
   // providers must precede iconPackProvider, and iconPackProvider must precede adapterProvider,
   // because each is passed in as an argument when its factory is created.
   private void initialize(final Builder builder) {


       this.modelProvider = DoubleCheck.provider(QuickActionsSettingModule_ModelFactory.create(builder.quickActionsSettingModule));


       this.presenterProvider = DoubleCheck.provider(QuickActionsSettingModule_PresenterFactory.create(builder.quickActionsSettingModule, modelProvider));


       this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));


       this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));


       // The adapter and the view are given this same provider, so both get the same cached icon
       // pack instance.
       this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(builder.appModule, sharedPreferenceProvider, defaultSharedProvider));


       this.adapterProvider = DoubleCheck.provider(QuickActionsSettingModule_AdapterFactory.create(builder.quickActionsSettingModule, iconPackProvider));


       this.quickActionSettingViewMembersInjector = QuickActionSettingView_MembersInjector.create(presenterProvider, adapterProvider, iconPackProvider);


   }

   @Override
  public void inject(QuickActionSettingView target) {
    // Sets the view's members. The presenter, adapter and icon pack are created on the first call
    // and reused on any later call on this component.
    quickActionSettingViewMembersInjector.injectMembers(target);
  }

   public static final class Builder {
    private QuickActionsSettingModule quickActionsSettingModule;

    private AppModule appModule;

     private Builder() {  }

     public Builder quickActionsSettingModule(QuickActionsSettingModule quickActionsSettingModule) {
      this.quickActionsSettingModule = Preconditions.checkNotNull(quickActionsSettingModule);
      return this;
    }

     public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

     /**
      * Both modules are required. The feature module is checked first, so its name is the one
      * reported when both are missing.
      */
     public QuickActionsSettingComponent build() {
       if (quickActionsSettingModule == null) {
         throw new IllegalStateException(QuickActionsSettingModule.class.getCanonicalName() + " must be set");
       }
       if (appModule == null) {
         throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
       }
      return new DaggerQuickActionsSettingComponent(this);
    }
  }
}
