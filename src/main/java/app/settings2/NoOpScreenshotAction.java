/*
 * Single shared, field-free TrueEmission instance whose constructor is private.
 */
package app.settings2;

public final class NoOpScreenshotAction extends TrueEmission {
    public static final NoOpScreenshotAction instance = new NoOpScreenshotAction();

    private NoOpScreenshotAction() {
    }
}
