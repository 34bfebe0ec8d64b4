/*
 * Wires one dependency graph for a NewServiceView from an AppModule and a NewServiceModule, and
 * the Builder requires both before build. initialize wraps each module factory in a caching
 * provider and passes already-created providers into later factories, so shared inputs such as the
 * Realm, the scale value and the shared preferences are built once per component. The last step
 * bundles twenty-eight providers into a members injector, and inject hands the target view to it.
 * Nothing is created until a provider's get runs, which happens when inject fills the view's
 * members.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmList;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.edgeService.EdgeInteractor;
import org.welvitra.recentappswitcher.edgeService.EdgePresenter;
import org.welvitra.recentappswitcher.edgeService.NewServiceView;
import org.welvitra.recentappswitcher.edgeService.NewServiceView_MembersInjector;
import app.model.Batch;
import app.model.StageItem;

@SuppressWarnings({"unchecked", "rawtypes"})
 public final class DaggerNewServiceComponent implements NewServiceComponent {
   // The three edge views, the three edge layout params and the interactor all take this provider,
   // so they all see the same cached scale value.
   private Provider<Float> mScaleProvider;

   private Provider<WindowManager.LayoutParams> gridParamsProvider;

   private Provider<FrameLayout> clockParentsViewProvider;

   private Provider<Batch> edge1Provider;

   private Provider<View> edge1ViewProvider;

   private Provider<Batch> edge2Provider;

   private Provider<Integer> guideColorProvider;

   private Provider<View> edge2ViewProvider;

   private Provider<Batch> edge3Provider;

   private Provider<View> edge3ViewProvider;

   private Provider<String> launcherPackageNameProvider;

   private Provider<RealmList<StageItem>> excludeSetProvider;

   private Provider<WindowManager.LayoutParams> edge1ParaProvider;

   private Provider<WindowManager.LayoutParams> edge2ParaProvider;

   private Provider<WindowManager.LayoutParams> edge3ParaProvider;

   private Provider<WindowManager> windowManagerProvider;

   private Provider<Integer> holdTimeProvider;

   private Provider<Boolean> openFolderDelayProvider;

   private Provider<Float> iconScaleProvider;

   private Provider<Integer> animationTimeProvider;

   private Provider<Integer> sizeIndicateTextProvider;

   private Provider<Boolean> useAnimationProvider;

   private Provider<Boolean> useTransitionProvider;

   private Provider<Integer> backgroundColorProvider;

   private Provider<Integer> backgroundClockProvider;

   private Provider<Integer> backgroundColorPanelProvider;

   private Provider<Integer> backgroundColorSearchProvider;

   private Provider<Integer> backgroundColorBarPanelProvider;

   private Provider<Integer> setSizeClockProvider;

   private Provider<EdgeInteractor> modelProvider;

   private Provider<EdgePresenter> presenterProvider;

   private Provider<IconPackManager.IconPack> iconPackProvider;

   private Provider<Realm> realmProvider;

   private Provider<SharedPreferences> defaultSharedProvider;

   private Provider<SharedPreferences> sharedPreferenceProvider;

   private MembersInjector<NewServiceView> newServiceViewMembersInjector;

   // Construction only runs through Builder.build, which has already checked that both modules are
   // non-null.
   private DaggerNewServiceComponent(Builder builder) {  initialize(builder);  }

   public static Builder builder() {  return new Builder();  }

   // Order matters here: each field is read at the moment its create call runs, so a provider must
   // be assigned before any factory that takes it as an argument. Moving a line above its inputs
   // would pass null into that factory. Each DoubleCheck wrapper runs its factory on the first get
   // and returns the cached instance afterwards, so every binding here is a single instance for
   // the lifetime of this component.
   private void initialize(final Builder builder) {


       // Created first because the icon pack, the guide colour, every preference-backed setting
       // and the presenter all take it as input.
       this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));


       this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));


       // The icon pack depends on both preference providers, so it must come after them.
       this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(builder.appModule, sharedPreferenceProvider, defaultSharedProvider));


       this.gridParamsProvider = DoubleCheck.provider(NewServiceModule_GridParamsFactory.create(builder.newServiceModule));


       this.clockParentsViewProvider = DoubleCheck.provider(NewServiceModule_ClockParentsViewFactory.create(builder.newServiceModule));


       // One Realm per component: the three edge batches and the exclude set all read through this
       // same cached instance.
       this.realmProvider = DoubleCheck.provider(NewServiceModule_RealmFactory.create(builder.newServiceModule));


       // The first get on edge1ViewProvider pulls edge1Provider, which pulls realmProvider, and
       // then mScaleProvider. Later gets reuse all three cached results.
       this.edge1Provider = DoubleCheck.provider(NewServiceModule_Edge1Factory.create(builder.newServiceModule, realmProvider));


       this.mScaleProvider = DoubleCheck.provider(NewServiceModule_MScaleFactory.create(builder.newServiceModule));


       this.edge1ViewProvider = DoubleCheck.provider(NewServiceModule_Edge1ViewFactory.create(builder.newServiceModule, edge1Provider, mScaleProvider));


       this.edge2Provider = DoubleCheck.provider(NewServiceModule_Edge2Factory.create(builder.newServiceModule, realmProvider));


       // The guide colour feeds the edge 2 and edge 3 views but not edge 1, whose view factory
       // takes only the batch and the scale.
       this.guideColorProvider = DoubleCheck.provider(NewServiceModule_GuideColorFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.edge2ViewProvider = DoubleCheck.provider(NewServiceModule_Edge2ViewFactory.create(builder.newServiceModule, edge2Provider, mScaleProvider, guideColorProvider));


       this.edge3Provider = DoubleCheck.provider(NewServiceModule_Edge3Factory.create(builder.newServiceModule, realmProvider));


       this.edge3ViewProvider = DoubleCheck.provider(NewServiceModule_Edge3ViewFactory.create(builder.newServiceModule, edge3Provider, mScaleProvider, guideColorProvider));


       this.launcherPackageNameProvider = DoubleCheck.provider(NewServiceModule_LauncherPackageNameFactory.create(builder.newServiceModule));


       this.excludeSetProvider = DoubleCheck.provider(NewServiceModule_ExcludeSetFactory.create(builder.newServiceModule, realmProvider));


       this.edge1ParaProvider = DoubleCheck.provider(NewServiceModule_Edge1ParaFactory.create(builder.newServiceModule, mScaleProvider, edge1Provider));


       this.edge2ParaProvider = DoubleCheck.provider(NewServiceModule_Edge2ParaFactory.create(builder.newServiceModule, mScaleProvider, edge2Provider));


       this.edge3ParaProvider = DoubleCheck.provider(NewServiceModule_Edge3ParaFactory.create(builder.newServiceModule, mScaleProvider, edge3Provider));


       this.windowManagerProvider = DoubleCheck.provider(NewServiceModule_WindowManagerFactory.create(builder.newServiceModule));


       // Each preference-derived value from here down is read once, on its first get, and then
       // cached. A preference changed after injection is not seen by this component, and building
       // a new component reads it again.
       this.holdTimeProvider = DoubleCheck.provider(NewServiceModule_HoldTimeFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.openFolderDelayProvider = DoubleCheck.provider(NewServiceModule_OpenFolderDelayFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.iconScaleProvider = DoubleCheck.provider(NewServiceModule_IconScaleFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.animationTimeProvider = DoubleCheck.provider(NewServiceModule_AnimationTimeFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.sizeIndicateTextProvider = DoubleCheck.provider(NewServiceModule_SizeIndicateTextFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.useAnimationProvider = DoubleCheck.provider(NewServiceModule_UseAnimationFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.useTransitionProvider = DoubleCheck.provider(NewServiceModule_UseTransitionFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.backgroundColorProvider = DoubleCheck.provider(NewServiceModule_BackgroundColorFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.backgroundClockProvider = DoubleCheck.provider(NewServiceModule_BackgroundClockFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.backgroundColorPanelProvider = DoubleCheck.provider(NewServiceModule_BackgroundColorPanelFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.backgroundColorSearchProvider = DoubleCheck.provider(NewServiceModule_BackgroundColorSearchFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.backgroundColorBarPanelProvider = DoubleCheck.provider(NewServiceModule_BackgroundColorBarPanelFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       this.setSizeClockProvider = DoubleCheck.provider(NewServiceModule_SetSizeClockFactory.create(builder.newServiceModule, sharedPreferenceProvider));


       // The interactor takes the scale, the icon scale, the launcher package name and all three
       // edge batches, so it must come after each of them. It receives the same cached instances
       // that the view receives.
       this.modelProvider = DoubleCheck.provider(NewServiceModule_ModelFactory.create(builder.newServiceModule, mScaleProvider, iconScaleProvider, launcherPackageNameProvider, edge1Provider, edge2Provider, edge3Provider));


       // The presenter is built around the single cached interactor, so the view's presenter and
       // the interactor share one model.
       this.presenterProvider = DoubleCheck.provider(NewServiceModule_PresenterFactory.create(builder.newServiceModule, modelProvider, sharedPreferenceProvider));


       // Providers are passed by position in the order the injector expects. Several share a type,
       // such as Integer, Boolean, View or LayoutParams, so only their position tells them apart.
       // Built last because it needs every provider above to already exist.
       this.newServiceViewMembersInjector = NewServiceView_MembersInjector.create(iconPackProvider, gridParamsProvider, clockParentsViewProvider, edge1ViewProvider, edge2ViewProvider, edge3ViewProvider, launcherPackageNameProvider, excludeSetProvider, edge1ParaProvider, edge2ParaProvider, edge3ParaProvider, windowManagerProvider, mScaleProvider, holdTimeProvider, openFolderDelayProvider, iconScaleProvider, animationTimeProvider, sizeIndicateTextProvider, useAnimationProvider, useTransitionProvider, backgroundColorProvider, backgroundClockProvider, backgroundColorPanelProvider, backgroundColorSearchProvider, backgroundColorBarPanelProvider, setSizeClockProvider, sharedPreferenceProvider, presenterProvider);


   }

   @Override
  public void inject(NewServiceView target) {
    // Fills the target's injectable members from the providers above. A later call on another view
    // reuses the same cached instances rather than creating new ones.
    newServiceViewMembersInjector.injectMembers(target);
  }

   // Collects the two modules. Each setter rejects null at once with a NullPointerException, and
   // build rejects a module that was never set.
   public static final class Builder {
    private NewServiceModule newServiceModule;

    private AppModule appModule;

     private Builder() {  }

     public Builder newServiceModule(NewServiceModule newServiceModule) {
      this.newServiceModule = Preconditions.checkNotNull(newServiceModule);
      return this;
    }

     public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

     /**
      * AppModule is checked first, so when both modules are missing the exception names AppModule.
      * The message is the module's canonical class name followed by " must be set".
      */
     public NewServiceComponent build() {
       if (appModule == null) {
         throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
       }
       if (newServiceModule == null) {
         throw new IllegalStateException(NewServiceModule.class.getCanonicalName() + " must be set");
       }
      return new DaggerNewServiceComponent(this);
    }
  }
}
