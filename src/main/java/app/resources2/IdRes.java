/*
 * Holds a single mutable static int, idA.
 */
package app.resources2;

public abstract class IdRes {
    public static int idA = 2131363147;
}
