/*
 * Copies eight string resource ids from R into numbered static ints when the class is initialized;
 * the fields are not final, so they can be reassigned at runtime.
 */
package resource.ids;

public abstract class StringIds {
   public static int stringOne = R.string.app_name;
   public static int stringTwo = R.string.enter_valid_url;
   public static int stringThree = R.string.hls_codec;
   public static int stringFour = R.string.hls_format;
   public static int stringFive = R.string.hls_size;
   public static int stringSix = R.string.invalid_url;
   public static int stringSeven = R.string.progressive_codec;
   public static int stringEight = R.string.video;
}
