// Stand-in for Timber's timber.log.Timber (served only as an AAR): logs to android.util.Log.
package timber.log;

import android.util.Log;

public final class Timber {
    private Timber() {
    }

    public static void e(String message, Object... args) {
        Log.e("Timber", args.length == 0 ? message : String.format(message, args));
    }
}
