package app.setitems;

import app.state.ItemModel;

/**
 * Marker interface that adds nothing to ItemModel.
 */
public abstract interface SetItemsRouter extends ItemModel {
}
