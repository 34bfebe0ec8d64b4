/*
 * Provides a static method whose body is empty, so calling it has no effect.
 */
package app.ids;

public abstract class Noop {

    public static void doNothing() {
    }

}
