package app.contacts.picker;

import app.activity.base.BaseViewModel;

/**
 * Adds nothing to BaseViewModel; ContactPickerFragment returns this class from getViewModelClass.
 */
public final class ContactPickerViewModel extends BaseViewModel {

}
