/*
 * Copies one raw resource id from R into a mutable static int.
 */
package resource.ids;

public abstract class RawIds {
   public static int rawOne = R.raw.fallsubmitmp3;
}
