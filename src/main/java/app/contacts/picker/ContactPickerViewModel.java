package app.contacts.picker;

import base.ContentHolder;

/**
 * Adds nothing to ContentHolder; ContactPickerFragment returns this class from getViewModelClass.
 */
public final class ContactPickerViewModel extends ContentHolder {

}
