/*
 * Dagger factory that returns the module's initial ViewState; the component wraps it in
 * DoubleCheck, so one scoped instance reaches both the presenter and the fragment.
 */
package app.contacts.picker;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.shareitems.ViewState;

public final class ContactViewStateFactory implements Provider {
  private final ContactPickerModule module;

  public ContactViewStateFactory(ContactPickerModule module) {
    this.module = module;
  }

  @Override
  public ViewState get() {
    return proxyProvideViewState(module);
  }

  public static ContactViewStateFactory create(ContactPickerModule module) {
    return new ContactViewStateFactory(module);
  }

  public static ViewState proxyProvideViewState(ContactPickerModule instance) {
    // Called without scoping, each call builds a new ViewState; a null from the module throws
    // NullPointerException.
    return (ViewState) Preconditions.checkNotNullFromProvides(instance.provideInitialState());
  }
}
