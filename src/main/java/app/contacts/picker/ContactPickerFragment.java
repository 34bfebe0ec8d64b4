/*
 * Contact picker screen built on ContactSearchFragment. createInjector builds a
 * ContactPickerComponent from the activity and this fragment, and inject uses it to fill in the
 * presenter, view state and adapter. loadItems either starts the contacts loader or, when
 * READ_CONTACTS is missing, pushes PermissionDeniedAction into the refresh subject instead of
 * requesting the permission.
 */
package app.contacts.picker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.di.ActivityModule;

import app.mvp.ContactsLoader;

import app.shareitems.ContactSearchFragment;

public final class ContactPickerFragment extends ContactSearchFragment
        <ContactPickerPresenter, ContactPickerComponent, ContactPickerViewModel> {

    /**
     * The state class that getStateClass returns.
     */
    private final Class viewModelClass = ContactPickerViewModel.class;


    /**
     * Single-value enum sent as the event when READ_CONTACTS is missing.
     */
    public enum PermissionDeniedAction {
        INSTANCE
    }
    @Override
    public ContactPickerComponent createInjector(@NonNull Bundle savedInstanceState) {

        // savedInstanceState is not read; each call builds a new component and, with it, new
        // scoped instances.
        ContactPickerComponent contactPickerComponent = ContactPickerComponentFactory.builder()
                .setActivityModule(new ActivityModule(this.requireActivity()))
                .setContactPickerModule(new ContactPickerModule(this))
                .build();

        return contactPickerComponent;
    }

    @Override
    public void inject(@NonNull ContactPickerComponent c) {
        // inject casts its argument to ContactPickerFragment and then injects the presenter, view state
        // and adapter.
        c.inject(this);
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public Class getStateClass() {
        return this.viewModelClass;
    }

    @Override
    public void loadItems() {

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {

            ContactsLoader uContactsLoader = new ContactsLoader(
                    requireActivity().getApplicationContext());

            getLoaderManager().initLoader(0, null, uContactsLoader);

        } else {
            // Unlike ContactLoadFragment, this shows no permission dialog; the denied state
            // travels as an event through getRefreshSubject.
            getRefreshSubject().onNext(PermissionDeniedAction.INSTANCE);
        }
    }
}
