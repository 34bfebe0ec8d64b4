package app.shareitems;

import android.content.pm.ResolveInfo;

/**
 * Carries a shortcut app tapped in the list.
 */
public final class ShortcutLoadEvent extends ViewAction {
    private final ResolveInfo resolveInfo;

    public ShortcutLoadEvent(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public final ResolveInfo getResolveInfo() {
        return resolveInfo;
    }
}
