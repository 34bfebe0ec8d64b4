/*
 * Builds the dependency graph for the more-settings screen with Dagger. A Builder collects an
 * AppModule and a MoreSettingModuleCoordinator, and initialize wires factories from both into
 * providers. Each provider is wrapped in DoubleCheck, so within one injector the preferences,
 * context, view state, permission helper, coordinator and event relay are each created once and
 * then shared. inject hands those same instances to a MoreSettingViewController, and
 * getCoordinator returns the same coordinator that the controller received.
 */
package org.welvitra.recentappswitcher.main.moreSetting;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.component.PermissionHelper;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.android.AppEvent;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_AppEventFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_ContextFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMoreSettingInjector implements MoreSettingInjector {
  private Provider<MoreSettingViewState> viewStateProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<Context> contextProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<MoreSettingCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private MembersInjector<MoreSettingViewController> moreSettingViewControllerMembersInjector;

  private DaggerMoreSettingInjector(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // A provider must be assigned before it is passed to a factory that needs it. For example,
  // contextProvider comes before permissionHelperProvider, and all coordinator inputs come before
  // the members injector.
  private void initialize(final Builder builder) {
    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));
    this.viewStateProvider = DoubleCheck.provider(MoreSettingModuleCoordinator_ViewStateFactory.create(builder.moreSettingModuleCoordinator));
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(builder.appModule));
    this.permissionHelperProvider = DoubleCheck.provider(MoreSettingModuleCoordinator_PermissionHelperFactory.create(builder.moreSettingModuleCoordinator, contextProvider));
    // The coordinator gets the same view state and permission helper instances that inject later
    // sets on the view controller, because both read these cached providers.
    this.coordinatorProvider = DoubleCheck.provider(MoreSettingModuleCoordinator_CoordinatorFactory.create(builder.moreSettingModuleCoordinator, sharedPreferenceProvider, viewStateProvider, permissionHelperProvider));
    this.appEventProvider = DoubleCheck.provider(AppModule_AppEventFactory.create(builder.appModule));
    this.moreSettingViewControllerMembersInjector = MoreSettingViewController_MembersInjector.create(coordinatorProvider, viewStateProvider, appEventProvider, permissionHelperProvider);
  }

  // Returns the single cached coordinator, creating it and its inputs on the first call.
  @Override
  public MoreSettingCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(MoreSettingViewController view) {
    moreSettingViewControllerMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private MoreSettingModuleCoordinator moreSettingModuleCoordinator;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * Both modules are required, and build checks them here because the setters alone cannot tell
     * whether they were called.
     */
    public MoreSettingInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (moreSettingModuleCoordinator == null) {
        throw new IllegalStateException(MoreSettingModuleCoordinator.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreSettingInjector(this);
    }

    /**
     * Null is rejected at once by checkNotNull. Calling the setter again replaces the earlier
     * module.
     */
    public Builder moreSettingModuleCoordinator(MoreSettingModuleCoordinator moreSettingModuleCoordinator) {
      this.moreSettingModuleCoordinator = Preconditions.checkNotNull(moreSettingModuleCoordinator);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
