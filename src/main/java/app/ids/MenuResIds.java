/*
 * Holds three menu resource ids as literal, reassignable integers.
 */
package app.ids;

public abstract class MenuResIds {
    public static int
            menuResIda = 2131886080,
            menuResIdb = 2131886081,
            menuResIdc = 2131886086;
}
