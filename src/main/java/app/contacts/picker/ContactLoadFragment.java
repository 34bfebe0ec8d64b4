/*
 * Fragment that injects itself through ActivityComponentFactory. When loadItems is called, it
 * starts a contacts loader if READ_CONTACTS is granted, or else asks for both READ_CONTACTS and
 * CALL_PHONE.
 */
package app.contacts.picker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.di.ActivityModule;

import app.mvp.BaseFragment;
import app.mvp.ContactsLoader;

import app.injection.ActivityAdapterModule;
import app.injection.ActivityComponentFactory;

public class ContactLoadFragment extends BaseFragment {

    /**
     * Log tag used by loadItems.
     */
    private final static String TAG = "b";

    @Override
    protected void inject() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so inject
        // must run while the fragment has an activity.
        ActivityComponentFactory
                .builder()
                .setAppModule(new ActivityModule(requireActivity()))
                .setScreenModule(new ActivityAdapterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void loadItems() {

        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED){

            // Logs at error level on every granted call, before the loader starts.
            Log.e(TAG, "loadItems: load contact ");
            ContactsLoader uContactsLoader = new ContactsLoader(
                    requireActivity().getApplicationContext());

            // Loader id 0 without arguments; a second call reuses the loader already registered
            // under id 0.
            getLoaderManager().initLoader(0, null, uContactsLoader);

        } else {

            // ask for the contacts and call permissions
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE},
                    121);
        }
    }
}
