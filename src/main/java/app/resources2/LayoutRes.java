/*
 * Holds a single mutable static int, layoutA.
 */
package app.resources2;

public abstract class LayoutRes {
    public static int layoutA = 2131558734;
}
