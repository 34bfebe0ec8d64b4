/*
 * A single shared Marker with no state; the private constructor makes INSTANCE its only instance.
 */
package app.view;

import app.common.Marker;

public final class EmptyHolder implements Marker {

    public static final EmptyHolder INSTANCE = new EmptyHolder();

    private EmptyHolder() {
    }
}
