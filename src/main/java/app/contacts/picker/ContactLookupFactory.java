/*
 * Dagger factory that turns a preferences provider into a RealmAppAdapter by calling
 * ContactPickerModule.provideContactLookup; the picker component wraps it in DoubleCheck, so the
 * adapter is built once per component.
 */
package app.contacts.picker;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.ids.CombinedPreferences;

import app.shortcut.list.RealmAppAdapter;

public final class ContactLookupFactory implements Provider {
  private final ContactPickerModule module;

  private final Provider provider;

  public ContactLookupFactory(ContactPickerModule module,
      Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RealmAppAdapter get() {
    // provider must yield a CombinedPreferences, or the cast throws ClassCastException;
    // every get() calls the module again.
    return proxyProvideContactLookup(module, (CombinedPreferences) provider.get());
  }

  public static ContactLookupFactory create(ContactPickerModule module,
      Provider provider) {
    return new ContactLookupFactory(module, provider);
  }

  public static RealmAppAdapter proxyProvideContactLookup(ContactPickerModule instance,
      CombinedPreferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null adapter.
    return (RealmAppAdapter) Preconditions.checkNotNullFromProvides(instance.provideContactLookup(preferences));
  }
}
