/*
 * Adds no members to ItemModel; it only gives that type another name.
 */
package app.settings2;

import app.state.ItemModel;

public interface SettingsActionSource extends ItemModel {

}
