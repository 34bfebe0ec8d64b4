package app.choice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A spinning progress dialog. create() builds it and, when setShowDelay asked for it, shows it
 * after the delay.
 */
public class ProgressDialog extends android.app.ProgressDialog {
    private ProgressDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        private final Context context;
        private int message;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean show;
        private long delay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setShowDelay(boolean show, long delay) {
            this.show = show;
            this.delay = delay;
            return this;
        }

        public ProgressDialog create() {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            if (message != 0) dialog.setMessage(context.getString(message));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (show) new Handler(Looper.getMainLooper()).postDelayed(dialog::show, delay);
            return dialog;
        }
    }
}
