package app.contacts.picker;

import app.ids.Preferences;

import app.shortcut.list.RealmAppAdapter;

/**
 * Provides the contact RealmAppAdapter from the module and a preferences provider.
 */
public final class ContactLookupFactory implements o9.a_2 {
  private final ContactPickerModule module;

  private final o9.a_2 provider;

  public ContactLookupFactory(ContactPickerModule module,
      o9.a_2 provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RealmAppAdapter get() {
    // provider must yield a Preferences.ContactPreferences, or the cast throws ClassCastException;
    // every get() calls the module again.
    return proxyProvideContactLookup(module, (Preferences.ContactPreferences) provider.get());
  }

  public static ContactLookupFactory create(ContactPickerModule module,
      o9.a_2 provider) {
    return new ContactLookupFactory(module, provider);
  }

  public static RealmAppAdapter proxyProvideContactLookup(ContactPickerModule instance,
      Preferences.ContactPreferences preferences) {
    return (RealmAppAdapter) f8.b_2.c(instance.provideContactLookup(preferences));
  }
}
