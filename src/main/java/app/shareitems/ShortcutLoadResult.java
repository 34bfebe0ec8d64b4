package app.shareitems;

import android.content.pm.ResolveInfo;
import app.state.ViewResult;

/**
 * Carries the shortcut app whose shortcut activity is to start.
 */
public final class ShortcutLoadResult extends ViewResult {
    private final ResolveInfo resolveInfo;

    public ShortcutLoadResult(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public final ResolveInfo getResolveInfo() {
        return resolveInfo;
    }
}
