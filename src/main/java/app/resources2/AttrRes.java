/*
 * Holds ten static int values; all of them also appear in StyleableRes.styleableBe1, with attrA to
 * attrD at its positions 0 to 3.
 */
package app.resources2;

public abstract class AttrRes {
    public static int attrA = 2130968783;
    public static int attrB = 2130969034;
    public static int attrC = 2130969070;
    public static int attrD = 2130969079;
    /**
     * attrE, attrF and attrG match styleableBe1 at positions 5, 15 and 16.
     */
    public static int attrE = 2130969768;
    public static int attrF = 2130969778;
    public static int attrG = 2130969779;
    /**
     * attrH, attrI and attrJ match styleableBe1 at positions 19, 20 and 21.
     */
    public static int attrH = 2130969881;
    public static int attrI = 2130969989;
    public static int attrJ = 2130969990;
}
