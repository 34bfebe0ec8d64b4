/*
 * Search-screen injector type, built by ViewComponent; it adds nothing to ItemModel.
 */
package app.search;

import app.state.ItemModel;

public interface SearchComponent extends ItemModel {
}
