// Stand-in for androidx.core.app.ActivityOptionsCompat (AndroidX is served only as an AAR): the framework's ActivityOptions.
package androidx.core.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;

public class ActivityOptionsCompat {
    private final ActivityOptions options;

    private ActivityOptionsCompat(ActivityOptions options) {
        this.options = options;
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity) {
        return new ActivityOptionsCompat(ActivityOptions.makeSceneTransitionAnimation(activity));
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
