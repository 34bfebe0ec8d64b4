package app.state;

/**
 * Base of the Java settings screen's use cases: each is an Action whose execute() does one setting's
 * work and emits its result. (Not Realm the database: the name came with the recovered callers.)
 */
public abstract class Realm extends Action {
}
