/*
 * Abstract UiEvent subtype that this package's action classes extend.
 */
package app.shareitems;

import app.state.UiEvent;

public abstract class ViewAction extends UiEvent {
}
