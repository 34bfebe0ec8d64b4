package app.contacts.picker;

import app.shareitems.ViewState;

/**
 * Provides the picker presenter from the module and a ViewState provider.
 */
public final class ContactPresenterFactory implements o9.a_2 {
  private final ContactPickerModule module;

  private final o9.a_2 provider;

  public ContactPresenterFactory(ContactPickerModule module, o9.a_2 provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ContactPickerPresenter get() {
    // provider must yield a ViewState, or the cast throws ClassCastException; every get() calls
    // the module again.
    return proxyProvidePresenter(module, (ViewState) provider.get());
  }

  public static ContactPresenterFactory create(ContactPickerModule module,
      o9.a_2 provider) {
    return new ContactPresenterFactory(module, provider);
  }

  public static ContactPickerPresenter proxyProvidePresenter(ContactPickerModule instance,
      ViewState viewState) {
    return (ContactPickerPresenter) f8.b_2.c(instance.providePresenter(viewState));
  }
}
