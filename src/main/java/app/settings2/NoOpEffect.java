/*
 * Stateless ViewResult, available only as the single shared instance.
 */
package app.settings2;

import app.state.ViewResult;

public final class NoOpEffect extends ViewResult {

    public static final NoOpEffect instance = new NoOpEffect();

    private NoOpEffect() {}
}
