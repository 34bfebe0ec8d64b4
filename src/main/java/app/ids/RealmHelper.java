package app.ids;

import android.os.Build;

/**
 * The app's shared helper. Members come in with the jobs that call them.
 */
public abstract class RealmHelper {

    /**
     * Joins a type prefix such as "circleFavorite_" and a number into a stored key.
     */
    public static String buildKey(String prefix, long id) {
        return prefix + id;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
