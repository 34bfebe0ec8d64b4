/*
 * A dialog configured by its Builder. The builder collects items, colors, font, cancel flags and
 * an optional message resource. create() builds the dialog and can schedule showing it on the main
 * looper. With a message id set, the constructor sets the content to a progress bar and the
 * message text; otherwise no content is set. The dialog keeps its builder, a choice mode that
 * starts as REGULAR, and a list of checked positions.
 */
package app.choice;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewUtils;

/**
 * The list dialog that ChoiceAdapter fills: the builder holds the items and their look, the dialog
 * its choice mode and the checked positions. Built with a message, it is a spinning progress
 * dialog instead.
 */
public class ProgressDialog extends Dialog {
    enum ChoiceType { REGULAR, SINGLE, MULTI }

    final Builder builder;
    ChoiceType choiceType = ChoiceType.REGULAR;
    final List<Integer> selectedIndices = new ArrayList<>();

    ProgressDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // Android resource ids are never 0, so 0 means no message; a set message makes the
        // progress layout the content view.
        if (builder.message != 0) {
            LinearLayout content = new LinearLayout(builder.context);
            content.addView(new ProgressBar(builder.context));
            TextView text = new TextView(builder.context);
            text.setText(builder.message);
            content.addView(text);
            setContentView(content);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public Builder getBuilder() {
        return builder;
    }

    /**
     * A null typeface leaves the view's own.
     */
    void setTypeface(TextView target, Typeface typeface) {
        if (typeface != null) target.setTypeface(typeface);
    }

    /**
     * A new selector for each row, so rows never share a pressed state.
     */
    Drawable getItemSelector() {
        StateListDrawable selector = new StateListDrawable();
        // A pressed row gets the item color at 0.2 alpha. The empty state set matches every state,
        // and a StateListDrawable uses its first matching entry, so this entry must come last or
        // it would hide the pressed one.
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(ViewUtils.adjustAlpha(builder.itemColor, 0.2f)));
        selector.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        return selector;
    }

    public static class Builder {
        final Context context;
        ItemAlignment itemAlignment = ItemAlignment.START;
        List<CharSequence> items;
        Integer[] disabledIndices;
        int[] itemIds;
        int selectedIndex = -1;
        int itemColor = Color.BLACK;
        int choiceColor = Color.DKGRAY;
        ColorStateList choiceTintList;
        Typeface regularFont;
        /**
         * A string resource id; the default of 0 gives a dialog without the progress content.
         */
        int message;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        boolean show;
        /**
         * In milliseconds, as passed to Handler.postDelayed; ignored unless show is true.
         */
        long delay;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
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

        /**
         * With show set, create() shows the dialog after the delay.
         */
        public Builder setShowDelay(boolean show, long delay) {
            this.show = show;
            this.delay = delay;
            return this;
        }

        public ProgressDialog create() {
            ProgressDialog dialog = new ProgressDialog(this);
            // The show is posted to the main looper, so it runs on the main thread once delay ms
            // pass; for example, a delay of 500 shows the dialog half a second after create
            // returns. Without show set, the caller must show the dialog itself.
            if (show) new Handler(Looper.getMainLooper()).postDelayed(dialog::show, delay);
            return dialog;
        }
    }
}
