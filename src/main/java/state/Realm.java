package state;

import app.state.Action;

/**
 * Base of a settings use case under the name some of the Java settings screen's actions use; it is
 * an Action like app.state.Realm.
 */
public abstract class Realm extends Action {
}
