/*
 * Single shared, field-free TrueEmission instance whose constructor is private.
 */
package app.settings2;

public final class NoOpQualityAction extends TrueEmission {
    public static final NoOpQualityAction instance = new NoOpQualityAction();

    private NoOpQualityAction() {
    }
}
