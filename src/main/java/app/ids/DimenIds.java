/*
 * Keeps four fixed dimension resource identifiers as mutable static ints.
 */
package app.ids;

public abstract class DimenIds {

    public static int dimen7f070073 = 2131165299;
    public static int dimen7f070092 = 2131165330;
    public static int dimen7f070485 = 2131166341;
    public static int dimen7f070490 = 2131166352;

}
