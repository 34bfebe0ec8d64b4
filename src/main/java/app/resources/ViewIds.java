/*
 * Holds three view resource ids as public non-final static ints.
 */
package app.resources;

public abstract class ViewIds {
    public static int viewIdFirst = 2131362328;
    public static int viewIdSecond = 2131363102;
    public static int viewIdThird = 2131363298;
}
