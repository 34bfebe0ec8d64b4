package app.permission;

import android.content.ComponentName;
import android.content.Intent;

/**
 * An activity started for its result; the request code is the ordinal of its RequestCode.
 */
public abstract class ActivityRequest {
    public abstract void request(ActivityHelper helper);

    /**
     * Asks the given shortcut app for a shortcut; the answer comes back as SHORTCUT_CLICK.
     */
    public static final class ComponentRequest extends ActivityRequest {
        private final ComponentName name;

        public ComponentRequest(ComponentName name) {
            this.name = name;
        }

        @Override
        public void request(ActivityHelper helper) {
            Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT).addCategory(Intent.CATEGORY_DEFAULT).setComponent(name);
            helper.startActivityForResult(intent, RequestCode.SHORTCUT_CLICK.ordinal());
        }
    }
}
