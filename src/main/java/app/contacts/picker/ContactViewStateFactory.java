package app.contacts.picker;

import app.shareitems.ViewState;

public final class ContactViewStateFactory implements o9.a_2 {
  private final ContactPickerModule module;

  public ContactViewStateFactory(ContactPickerModule module) {
    this.module = module;
  }

  @Override
  public ViewState get() {
    // Every get() calls provideInitialState, so separate calls return distinct ViewState objects.
    return proxyProvideViewState(module);
  }

  public static ContactViewStateFactory create(ContactPickerModule module) {
    return new ContactViewStateFactory(module);
  }

  public static ViewState proxyProvideViewState(ContactPickerModule instance) {
    return (ViewState) f8.b_2.c(instance.provideInitialState());
  }
}
