/*
 * Common base of this screen's events; SetItemsViewModel splits a stream of them by subtype.
 */
package app.setitems;

import app.state.UiEvent;

public abstract class SetItemsEvent extends UiEvent {
}
