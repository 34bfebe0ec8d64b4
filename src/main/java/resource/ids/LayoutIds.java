/*
 * Copies three layout resource ids from R into mutable static ints.
 */
package resource.ids;

public abstract class LayoutIds {
   public static int layoutOne = R.layout.activity_vframe;
   public static int layoutTwo = R.layout.activity_wrap;
   public static int layoutThree = R.layout.defaulthear;
}
