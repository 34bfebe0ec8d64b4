// PLACEHOLDER (owned by group A): app.contacts.picker.ContactPickerFragment, a page of the set-items pager (new ContactPickerFragment(), then bindSubjects).
package app.contacts.picker;

import app.base.ItemPickerFragment;

public final class ContactPickerFragment extends ItemPickerFragment {
}
