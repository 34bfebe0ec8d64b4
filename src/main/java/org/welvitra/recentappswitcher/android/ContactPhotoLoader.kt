package org.welvitra.recentappswitcher.android

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import android.widget.ImageView
import org.welvitra.recentappswitcher.R

object ContactPhotoLoader {
    /**
     * Shows the contact's photo, the large one when there is one; a contact without a photo, or
     * one that can't be read, shows the contact action icon.
     */
    fun loadContactPhotoNew(contactId: Long, icon: ImageView, context: Context) {
        val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
        val photo = try {
            ContactsContract.Contacts.openContactPhotoInputStream(context.contentResolver, uri, true)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: SecurityException) {
            null
        }
        if (photo != null) icon.setImageBitmap(photo) else icon.setImageResource(R.drawable.ic_contact)
    }
}
