package app.contacts.picker;

import app.state.c0_2;

/**
 * Injector type for the picker; a() and b() come from c0_2.
 */
public interface ContactPickerComponent extends c0_2 {

}
