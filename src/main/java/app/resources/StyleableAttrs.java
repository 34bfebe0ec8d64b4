/*
 * Holds public static int arrays of attribute resource ids grouped per widget kind, plus index
 * values, all non-final so any code can reassign them at run time.
 */
package app.resources;

public abstract class StyleableAttrs {
    public static int firstIndex = 1;
    public static int secondIndex = 2;
    public static int thirdIndex = 0;
    public static int fourthIndex = 1;
    /**
     * Without an initializer this is 0, the same value as thirdIndex.
     */
    public static int unsetIndex;
    /**
     * The arrays are shared instances, so writing to an element changes it for every reader.
     */
    public static int[] attrsCompound = new int[]{16843173, 16843551, 16844359, 2130968631, 2130969368};
    public static int[] attrsLayout = new int[]{2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195};
    public static int[] attrsPreference = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969187, 2130969196, 2130969197, 2130969198, 2130970173};
    public static int[] attrsScrollView = new int[]{16842755, 16842960, 16842961};
    public static int[] attrsCheckable = new int[]{16842755, 16842961};
    public static int[] attrsTextView = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] attrsButton = new int[]{16843173, 16844052};
}
