/*
 * Returns a new ShortcutInfo.Builder for the given context and id on every call. Callers fill it
 * in and build it themselves.
 */
package app.ids;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutHelper {

    public static ShortcutInfo.Builder newBuilder(
            Context context,
            String id
    ) {
        return new ShortcutInfo.Builder(context, id);
    }

}
