/*
 * Dagger members injector that fills a BaseActivity's presenter field from a Provider, either
 * through an injector instance or through the static injectPresenter helper.
 */
package org.welvitra.recentappswitcher.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T, P extends BasePresenter>
    implements MembersInjector<BaseActivity<T, P>> {
  private final Provider<P> presenterProvider;

  public BaseActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T, P extends BasePresenter> MembersInjector<BaseActivity<T, P>> create(
      Provider<P> presenterProvider) {
    return new BaseActivity_MembersInjector<T, P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T, P> instance) {
    // A null activity is rejected here with NullPointerException; the static injectPresenter below
    // has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls presenterProvider.get again, and the provider decides whether that
    // yields a new presenter.
    instance.presenter = presenterProvider.get();
  }

  public static <T, P extends BasePresenter> void injectPresenter(
      BaseActivity<T, P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
