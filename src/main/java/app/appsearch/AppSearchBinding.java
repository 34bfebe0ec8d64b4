/*
 * Marker interface over ItemModel; the app-search component implements it, and its builder returns
 * it.
 */
package app.appsearch;

import app.state.ItemModel;

public interface AppSearchBinding extends ItemModel {
}
