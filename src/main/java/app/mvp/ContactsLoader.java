/*
 * Callbacks for a LoaderManager: onCreateLoader queries the phone numbers table, and
 * onLoadFinished writes one StageItem per new contact id into the default Realm in a single
 * transaction, then closes that Realm instance.
 */
package app.mvp;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import app.model.StageItem;

import io.realm.Realm;

/**
 * Loads the phone contacts and stores each one that is not stored yet as a "contact_" item, its
 * number in reference; the contact lists show those items.
 */
public final class ContactsLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    private final Context context;

    public ContactsLoader(Context context) {
        this.context = context;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The column order fixes the indexes read below: 0 is the contact id, 1 the display name
        // and 2 the number. Rows are sorted by name, ascending.
        return new CursorLoader(context, Phone.CONTENT_URI, new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER},
                null, null, Phone.DISPLAY_NAME + " ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null) return;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // moveToPosition(-1) rewinds the cursor, so a cursor handed over again is still read
            // from its first row.
            for (cursor.moveToPosition(-1); cursor.moveToNext(); ) {
                String itemId = "contact_" + cursor.getLong(0);
                // The lookup runs inside the open transaction, where objects copied earlier in
                // this loop can already be queried.
                if (r.where(StageItem.class).equalTo("itemId", itemId).findFirst() != null) continue;
                StageItem item = new StageItem();
                item.setType("contact_");
                // The name is the prefixed id; for example, contact id 42 gives "contact_42".
                item.setName(itemId);
                item.setLabel(cursor.getString(1));
                item.setReference(cursor.getString(2));
                r.copyToRealm(item);
            }
        });
        // Closes the instance taken from getDefaultInstance once executeTransaction has returned.
        realm.close();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
