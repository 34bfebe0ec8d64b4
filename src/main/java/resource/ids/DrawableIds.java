/*
 * Copies two drawable resource ids from R into mutable static ints.
 */
package resource.ids;

public abstract class DrawableIds {
   public static int firstDrawable = R.drawable.background_header1;
   public static int secondDrawable = R.drawable.reload;
}
