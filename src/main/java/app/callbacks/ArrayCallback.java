/*
 * Callback that takes one array of objects through a single method.
 */
package app.callbacks;

public interface ArrayCallback {
    void accept(Object[] data);
}
