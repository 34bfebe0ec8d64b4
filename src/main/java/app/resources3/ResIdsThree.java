/*
 * Holds R.id.viewStoreAge in a mutable static int field.
 */
package app.resources3;

public abstract class ResIdsThree {
    public static int resourceId = R.id.viewStoreAge;
}
