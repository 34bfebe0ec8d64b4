/*
 * Builds a FolderDialog subclass that injects its dependencies through a Dagger list component and
 * starts a contacts loader once READ_CONTACTS is granted. newInstance puts the slot id in the
 * arguments bundle. initialize passes the fragment and the inherited slotId field to
 * ActivityModule2. resetView either starts the loader or requests both the contacts and call-phone
 * permissions.
 */
package app.contacts.list;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import app.injection.ActivityModule2;
import app.injection.DaggerListComponent;

import app.di.ActivityModule;

import app.folder2.FolderDialog;

import app.mvp.ContactsLoader;

public class ContactListFragment extends FolderDialog {
    /**
     * Stores slotId under the "slotId" key of a new arguments bundle; a null slotId is stored as
     * is.
     */
    public static ContactListFragment newInstance(String slotId) {
        Bundle bundle = new Bundle();
        bundle.putString("slotId",slotId);
        ContactListFragment contactListFragment = new ContactListFragment();
        contactListFragment.setArguments(bundle);
        return contactListFragment;
    }

    @Override
    protected void initialize() {

        // Objects.requireNonNull throws NullPointerException if the fragment has no activity when
        // this runs.
        DaggerListComponent.builder()
                .setAppModule(new ActivityModule(Objects.requireNonNull(getActivity())))
                .setListModule(new ActivityModule2(this, slotId))
                .build()
                .inject(this);
    }

    @Override
    public void resetView() {

        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(
                getContext()), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED){

            ContactsLoader uContactsLoader = new ContactsLoader(
                    Objects.requireNonNull(getActivity()).getApplicationContext());

            // Uses loader id 0 with no arguments; on a repeated call, initLoader reuses the loader
            // already registered under that id rather than starting a new one.
            getLoaderManager().initLoader(0, null, uContactsLoader);

        } else {

            // ask for the contacts and call permissions
            ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                    new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE},
                    121);
        }
    }
}
