/*
 * Declares the shortcut screen's component type, which only extends ItemModel and adds nothing.
 */
package app.chooseitem;

import app.state.ItemModel;

public interface ShortcutFragmentComponent extends ItemModel {
}
