// Stand-in for androidx.core.app.NotificationCompat (AndroidX is served only as an AAR): the
// Builder members the app calls, handed on to the framework's Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

/**
 * Builder hands each setter and build to a framework Notification.Builder, and has only a few of
 * the AndroidX builder's setters.
 */
public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
