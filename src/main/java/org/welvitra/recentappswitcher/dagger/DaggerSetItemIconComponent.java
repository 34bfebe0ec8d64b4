/*
 * Builds the object graph for the item-icon screen from a single SetItemIconModule. The model,
 * presenter, drawable adapter and PackageManager are each cached by DoubleCheck and so made once
 * per component, on first use. inject passes the presenter, adapter and PackageManager to a
 * SetItemIconView. The presenter provider is built on top of the model provider, so the presenter
 * holds the same model instance that this component caches.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.pm.PackageManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.setItemIcon.DrawableAdapter;
import org.welvitra.recentappswitcher.setItemIcon.SetItemIconModel;
import org.welvitra.recentappswitcher.setItemIcon.SetItemIconPresenter;
import org.welvitra.recentappswitcher.setItemIcon.SetItemIconView;
import org.welvitra.recentappswitcher.setItemIcon.SetItemIconView_MembersInjector;

public final class DaggerSetItemIconComponent implements SetItemIconComponent {
  private Provider<SetItemIconModel> modelProvider;

  private Provider<SetItemIconPresenter> presenterProvider;

  private Provider<DrawableAdapter> adapterProvider;

  private Provider<PackageManager> managerProvider;

  private MembersInjector<SetItemIconView> setItemIconViewMembersInjector;

  private DaggerSetItemIconComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * modelProvider must be assigned before presenterProvider, because the presenter factory
   * captures the model provider reference when it is created. With the order reversed, it would
   * capture null.
   */
  private void initialize(final Builder builder) {

    this.modelProvider = DoubleCheck.provider(SetItemIconModule_ModelFactory.create(builder.setItemIconModule));

    this.presenterProvider =
        DoubleCheck.provider(SetItemIconModule_PresenterFactory.create(builder.setItemIconModule, modelProvider));

    this.adapterProvider =
        DoubleCheck.provider(SetItemIconModule_AdapterFactory.create(builder.setItemIconModule));

    this.managerProvider = DoubleCheck.provider(SetItemIconModule_ManagerFactory.create(builder.setItemIconModule));

    // The model is not passed to the view directly; the view reaches it only through the
    // presenter.
    this.setItemIconViewMembersInjector =
        SetItemIconView_MembersInjector.create(presenterProvider, adapterProvider, managerProvider);
  }

  @Override
  public void inject(SetItemIconView view) {
    setItemIconViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private SetItemIconModule setItemIconModule;

    private Builder() {}

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Although the module is then dropped, a null argument still throws NullPointerException
      // here.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setItemIconModule(SetItemIconModule setItemIconModule) {
      this.setItemIconModule = Preconditions.checkNotNull(setItemIconModule);
      return this;
    }

    public SetItemIconComponent build() {
      // Only this module is required. build fails with an IllegalStateException if
      // setItemIconModule was never called.
      if (setItemIconModule == null) {
        throw new IllegalStateException(SetItemIconModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetItemIconComponent(this);
    }
  }
}
