package help;

import app.state.ItemModel;

/**
 * The FAQ screen's injector.
 */
public interface ViewInjector extends ItemModel {
}
