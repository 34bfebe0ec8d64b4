/*
 * Wires an EdgeSettingView to its presenter by chaining cached providers: the app module's shared
 * preferences feed the model, the model feeds the presenter, and the presenter is written into the
 * view's injected members. Builder collects both modules, and build() refuses to go on unless each
 * was supplied; the constructor then runs initialize once. Nothing is created until inject asks
 * for the presenter. Each component instance keeps its own cached objects, so two separately built
 * components yield two different presenters.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.main.edgeSetting.EdgeSettingModel;
import org.welvitra.recentappswitcher.main.edgeSetting.EdgeSettingPresenter;
import org.welvitra.recentappswitcher.main.edgeSetting.EdgeSettingView;
import org.welvitra.recentappswitcher.main.edgeSetting.EdgeSettingView_MembersInjector;

public final class DaggerEdgeSettingComponent implements EdgeSettingComponent {
  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<EdgeSettingModel> modelProvider;

  private Provider<EdgeSettingPresenter> presenterProvider;

  private MembersInjector<EdgeSettingView> edgeSettingViewMembersInjector;

  private DaggerEdgeSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters here: each factory keeps the provider reference it is given, so a provider
    // must be assigned before the one that depends on it, or a null would be stored and fail only
    // on first injection.
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));
    this.modelProvider =
        DoubleCheck.provider(
            EdgeSettingModule_ModelFactory.create(
                builder.edgeSettingModule, sharedPreferenceProvider));
    this.presenterProvider =
        DoubleCheck.provider(
            EdgeSettingModule_PresenterFactory.create(builder.edgeSettingModule, modelProvider));
    this.edgeSettingViewMembersInjector =
        EdgeSettingView_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(EdgeSettingView view) {
    // The first call creates preferences, model and presenter in that order; later calls on this
    // component reuse the same objects.
    edgeSettingViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private EdgeSettingModule edgeSettingModule;

    private AppModule appModule;

    private Builder() {}

    public EdgeSettingComponent build() {
      // This check runs first, so when both modules are missing the message names AppModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (edgeSettingModule == null) {
        throw new IllegalStateException(
            EdgeSettingModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEdgeSettingComponent(this);
    }

    public Builder edgeSettingModule(EdgeSettingModule edgeSettingModule) {
      // checkNotNull throws at once on null, so a null module fails here rather than later in
      // build().
      this.edgeSettingModule = Preconditions.checkNotNull(edgeSettingModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
