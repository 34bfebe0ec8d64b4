/*
 * Copies ten view ids from R into numbered static ints when the class is initialized; the fields
 * are not final, so any code can reassign them, and each field name gives only its order.
 */
package resource.ids;

public abstract class ViewIds {
   public static int viewIdOne = R.id.checker;
   public static int viewIdTwo = R.id.button_play;
   public static int viewIdThree = R.id.header;
   public static int viewIdFour = R.id.header2;
   public static int viewIdFive = R.id.image_view;
   public static int viewIdSix = R.id.mediaController;
   public static int viewIdSeven = R.id.root;
   public static int viewIdEight = R.id.textSecond;
   public static int viewIdNine = R.id.videoContainer;
   public static int viewIdTen = R.id.webView;
}
