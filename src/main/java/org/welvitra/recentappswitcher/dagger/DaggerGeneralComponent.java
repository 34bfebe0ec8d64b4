/*
 * Supplies a GeneralView with a presenter from the general module and with the app module's shared
 * preferences. Each is wrapped so it is created on first use and then reused for the life of this
 * component. The presenter factory takes no other provider, so the two chains are independent and
 * could be assigned in either order. build() rejects a missing module with an
 * IllegalStateException that names it.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.main.general.GeneralPresenter;
import org.welvitra.recentappswitcher.main.general.GeneralView;
import org.welvitra.recentappswitcher.main.general.GeneralView_MembersInjector;

public final class DaggerGeneralComponent implements GeneralComponent {
  private Provider<GeneralPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private MembersInjector<GeneralView> generalViewMembersInjector;

  private DaggerGeneralComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterProvider =
        DoubleCheck.provider(GeneralModule_PresenterFactory.create(builder.generalModule));
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));
    this.generalViewMembersInjector =
        GeneralView_MembersInjector.create(presenterProvider, sharedPreferenceProvider);
  }

  @Override
  public void inject(GeneralView view) {
    // Injecting two different views through one component gives both the same presenter and
    // preferences instances, since the providers cache per component.
    generalViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private GeneralModule generalModule;

    private AppModule appModule;

    private Builder() {}

    public GeneralComponent build() {
      if (generalModule == null) {
        // Checked before the app module, so with neither set the message names GeneralModule.
        throw new IllegalStateException(GeneralModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGeneralComponent(this);
    }

    public Builder generalModule(GeneralModule generalModule) {
      // A null module throws here immediately, so build() only sees null when this setter was
      // never called.
      this.generalModule = Preconditions.checkNotNull(generalModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
