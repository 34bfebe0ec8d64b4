package app.contacts.picker;

import app.state.ItemModel;

/**
 * Injector type for the picker; getPresenter() and inject() come from ItemModel.
 */
public interface ContactPickerComponent extends ItemModel {

}
