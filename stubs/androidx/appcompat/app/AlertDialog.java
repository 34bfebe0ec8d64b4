// Stand-in for androidx.appcompat.app.AlertDialog (AndroidX is served only as an AAR): a holder of the framework AlertDialog that its Builder makes.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Wraps a framework AlertDialog, and its Builder passes each setter to a framework
 * AlertDialog.Builder and wraps what that builder's create returns. The AndroidX AlertDialog is a
 * Dialog subclass, but this stub only implements DialogInterface and has just the forwarded calls.
 */
public class AlertDialog implements DialogInterface {
    private final android.app.AlertDialog platform;

    AlertDialog(android.app.AlertDialog platform) {
        this.platform = platform;
    }

    public void show() {
        platform.show();
    }

    public boolean isShowing() {
        return platform.isShowing();
    }

    // The QR scanner dialog
    public android.view.Window getWindow() {
        return platform.getWindow();
    }

    public <T extends View> T findViewById(int id) {
        return platform.findViewById(id);
    }

    @Override
    public void cancel() {
        platform.cancel();
    }

    @Override
    public void dismiss() {
        platform.dismiss();
    }

    public static class Builder {
        private final android.app.AlertDialog.Builder platform;

        public Builder(Context context) {
            platform = new android.app.AlertDialog.Builder(context);
        }

        // The QR scanner dialog
        public Builder(Context context, int themeResId) {
            platform = new android.app.AlertDialog.Builder(context, themeResId);
        }

        public Builder setTitle(int titleId) {
            platform.setTitle(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            platform.setTitle(title);
            return this;
        }

        public Builder setMessage(int messageId) {
            platform.setMessage(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            platform.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            platform.setPositiveButton(textId, listener);
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            platform.setNeutralButton(text, listener);
            return this;
        }

        public Builder setView(View view) {
            platform.setView(view);
            return this;
        }

        // The link web item menu
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            platform.setItems(items, listener);
            return this;
        }

        // The grid editor's mode list
        public Builder setItems(int itemsId, DialogInterface.OnClickListener listener) {
            platform.setItems(itemsId, listener);
            return this;
        }

        // The QR scanner dialog
        public Builder setView(int layoutResId) {
            platform.setView(layoutResId);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            platform.setOnDismissListener(listener);
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(platform.create());
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
