/*
 * Holds the R.id key that setRestorer uses to tag a view with its SavedStateOwner.
 */
package app.savedstate;

public abstract class ViewTagIds {
    public static int restorerTag = R.id.savedStateRestorerTag;
}
