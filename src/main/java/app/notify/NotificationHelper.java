/*
 * Builds a Notification.Builder bound to a channel id, a constructor available from Android API
 * 26.
 */
package app.notify;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationHelper {
    public static Notification.Builder createBuilder(Context context2, String channelId) {
        return new Notification.Builder(context2, channelId);
    }
}
