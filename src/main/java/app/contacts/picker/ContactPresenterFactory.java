/*
 * Dagger factory that builds a ContactPickerPresenter from the module and a ViewState provider;
 * the component passes it the same scoped ViewState provider that it uses for injection.
 */
package app.contacts.picker;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.shareitems.ViewState;

public final class ContactPresenterFactory implements Provider {
  private final ContactPickerModule module;

  private final Provider provider;

  public ContactPresenterFactory(ContactPickerModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ContactPickerPresenter get() {
    // The provider must yield a ViewState, or the cast throws ClassCastException. Each get calls
    // providePresenter again, so a single instance comes only from the DoubleCheck wrapper.
    return proxyProvidePresenter(module, (ViewState) provider.get());
  }

  public static ContactPresenterFactory create(ContactPickerModule module,
      Provider provider) {
    return new ContactPresenterFactory(module, provider);
  }

  public static ContactPickerPresenter proxyProvidePresenter(ContactPickerModule instance,
      ViewState viewState) {
    return (ContactPickerPresenter) Preconditions.checkNotNullFromProvides(instance.providePresenter(viewState));
  }
}
