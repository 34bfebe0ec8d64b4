/*
 * One-method contract for objects a caller can tell to refresh.
 */
package app.mvp;

public interface Refreshable {
    public void refresh();
}
