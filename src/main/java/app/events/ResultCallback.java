package app.events;

/**
 * Told when a task has finished.
 */
public interface ResultCallback {
    void onResult(Object result);
}
