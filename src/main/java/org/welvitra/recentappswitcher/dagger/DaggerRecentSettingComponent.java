/*
 * Wires a RecentSettingView to its presenter, slots adapter and icon pack. The RecentSettingModule
 * supplies the model, the presenter that wraps it and the adapter, while the AppModule supplies
 * the two preference stores and the icon pack made from them. DoubleCheck caches every binding, so
 * each is created once per component on the first get and shared by every consumer.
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
import org.welvitra.recentappswitcher.recentSetting.RecentSettingModel;
import org.welvitra.recentappswitcher.recentSetting.RecentSettingPresenter;
import org.welvitra.recentappswitcher.recentSetting.RecentSettingView;
import org.welvitra.recentappswitcher.recentSetting.RecentSettingView_MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
 public final class DaggerRecentSettingComponent implements RecentSettingComponent {
   private Provider<RecentSettingModel> modelProvider;

   private Provider<RecentSettingPresenter> presenterProvider;

   private Provider<SharedPreferences> sharedPreferenceProvider;

   private Provider<SharedPreferences> defaultSharedProvider;

   private Provider<IconPackManager.IconPack> iconPackProvider;

   private Provider<SlotsAdapter> adapterProvider;

   private MembersInjector<RecentSettingView> recentSettingViewMembersInjector;

   private DaggerRecentSettingComponent(Builder builder) {  initialize(builder);  }

   public static Builder builder() {  return new Builder();  }

   // The order follows the dependencies: modelProvider before presenterProvider, both preference
   // providers before iconPackProvider, and iconPackProvider before adapterProvider. A provider
   // read before its assignment would be passed on as null.
   private void initialize(final Builder builder) {


       this.modelProvider = DoubleCheck.provider(RecentSettingModule_ModelFactory.create(builder.recentSettingModule));


       // The presenter gets the cached model provider, so the presenter and any later get share a
       // single model instance.
       this.presenterProvider = DoubleCheck.provider(RecentSettingModule_PresenterFactory.create(builder.recentSettingModule, modelProvider));


       this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));


       this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));


       this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(builder.appModule, sharedPreferenceProvider, defaultSharedProvider));


       this.adapterProvider = DoubleCheck.provider(RecentSettingModule_AdapterFactory.create(builder.recentSettingModule, iconPackProvider));


       // Only three providers reach the view; the model and the preference stores are used only as
       // inputs to other bindings.
       this.recentSettingViewMembersInjector = RecentSettingView_MembersInjector.create(presenterProvider, adapterProvider, iconPackProvider);


   }

   @Override
  public void inject(RecentSettingView target) {
    // Creates and assigns the presenter, adapter and icon pack on first use. Injecting again
    // through this component reuses them.
    recentSettingViewMembersInjector.injectMembers(target);
  }

   public static final class Builder {
    private RecentSettingModule recentSettingModule;

    private AppModule appModule;

     private Builder() {  }

     public Builder recentSettingModule(RecentSettingModule recentSettingModule) {
      this.recentSettingModule = Preconditions.checkNotNull(recentSettingModule);
      return this;
    }

     public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

     /**
      * Rejects a missing module with an IllegalStateException that names it, checking
      * RecentSettingModule before AppModule.
      */
     public RecentSettingComponent build() {
       if (recentSettingModule == null) {
         throw new IllegalStateException(RecentSettingModule.class.getCanonicalName() + " must be set");
       }
       if (appModule == null) {
         throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
       }
      return new DaggerRecentSettingComponent(this);
    }
  }
}
