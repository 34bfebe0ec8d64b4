/*
 * Keeps one fixed integer resource identifier as a mutable static int.
 */
package app.ids;

public abstract class IntegerIds {

    public static int integer7f0b000b = 2131427339;

}
