/*
 * Supplies a TriggerZoneSettingView with its presenter, using only a TriggerZoneSettingModule and
 * no AppModule. initialize wraps the module's presenter factory in DoubleCheck, so the presenter
 * is made once per component on the first get. It then builds the view's members injector from
 * that provider, and inject delegates to it.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.main.triggerZoneSetting.TriggerZoneSettingPresenter;
import org.welvitra.recentappswitcher.main.triggerZoneSetting.TriggerZoneSettingView;
import org.welvitra.recentappswitcher.main.triggerZoneSetting.TriggerZoneSettingView_MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
 public final class DaggerTriggerZoneSettingComponent implements TriggerZoneSettingComponent {
   private Provider<TriggerZoneSettingPresenter> presenterProvider;

   private MembersInjector<TriggerZoneSettingView> triggerZoneSettingViewMembersInjector;

   private DaggerTriggerZoneSettingComponent(Builder builder) {  initialize(builder);  }

   public static Builder builder() {  return new Builder();  }

   private void initialize(final Builder builder) {


       // The presenter factory takes no other provider, so nothing has to be created before it.
       this.presenterProvider = DoubleCheck.provider(TriggerZoneSettingModule_PresenterFactory.create(builder.triggerZoneSettingModule));


       this.triggerZoneSettingViewMembersInjector = TriggerZoneSettingView_MembersInjector.create(presenterProvider);


   }

   @Override
  public void inject(TriggerZoneSettingView target) {
    // Each call assigns the same cached presenter; a second component from a new builder gets a
    // separate one.
    triggerZoneSettingViewMembersInjector.injectMembers(target);
  }

   public static final class Builder {
    private TriggerZoneSettingModule triggerZoneSettingModule;

     private Builder() {  }

     public Builder triggerZoneSettingModule(TriggerZoneSettingModule triggerZoneSettingModule) {
      this.triggerZoneSettingModule = Preconditions.checkNotNull(triggerZoneSettingModule);
      return this;
    }

     /**
      * Fails with IllegalStateException when the module setter was never called.
      */
     public TriggerZoneSettingComponent build() {
       if (triggerZoneSettingModule == null) {
         throw new IllegalStateException(TriggerZoneSettingModule.class.getCanonicalName() + " must be set");
       }
      return new DaggerTriggerZoneSettingComponent(this);
    }
  }
}
