package app.savedstate;

import android.view.View;

/**
 * Stores a {@link SavedStateOwner} as a tag of the {@link View view}.
 */

public abstract class ViewRestorerKt {
    /**
     * Replaces any owner already stored under restorerTag on this view.
     */
    public static final void setRestorer(View receiver, SavedStateOwner owner) {
        receiver.setTag(ViewTagIds.restorerTag, owner);
    }
}
