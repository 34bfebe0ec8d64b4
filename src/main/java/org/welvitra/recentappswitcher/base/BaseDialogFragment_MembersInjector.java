/*
 * Dagger members injector that assigns a BaseDialogFragment's presenter from a Provider, through
 * injectMembers or the static injectPresenter.
 */
package org.welvitra.recentappswitcher.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseDialogFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseDialogFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same provider.
   */
  public static <P extends BasePresenter> MembersInjector<BaseDialogFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseDialogFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<P> instance) {
    // injectMembers rejects a null fragment explicitly with a descriptive message; injectPresenter
    // skips this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static <P extends BasePresenter> void injectPresenter(
      BaseDialogFragment<P> instance, Provider<P> presenterProvider) {
    // Calls the provider on every use, so repeated injection may replace an earlier presenter.
    instance.presenter = presenterProvider.get();
  }
}
