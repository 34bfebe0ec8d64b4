// Stand-in for Material Dialogs' com.afollestad.materialdialogs.MaterialDialog (served only as an AAR): a framework AlertDialog made from the Builder's title, content, items, custom view and buttons.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

public class MaterialDialog extends AlertDialog {
    private final Builder builder;
    private View customView;
    private android.widget.EditText inputView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) setTitle(builder.title);
        if (builder.content != null) setMessage(builder.content);
        if (builder.customViewRes != 0) customView = LayoutInflater.from(builder.context).inflate(builder.customViewRes, null);
        else if (builder.items != null) {
            ListView list = new ListView(builder.context);
            // The rows use the framework's plain list item, so itemsColor is never applied to
            // them, unlike Material Dialogs.
            list.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_1, builder.items));
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.listCallback != null) builder.listCallback.onSelection(this, view, position, builder.items[position]);
                dismiss();
            });
            customView = list;
        } else if (builder.adapter != null) {
            androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(builder.context);
            list.setLayoutManager(builder.layoutManager != null ? builder.layoutManager
                    : new androidx.recyclerview.widget.LinearLayoutManager(builder.context));
            list.setAdapter(builder.adapter);
            customView = list;
        } else if (builder.progress) customView = new ProgressBar(builder.context);
        if (builder.adapter instanceof com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter) {
            ((com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter) builder.adapter).setDialog(this);
        }
        if (builder.inputCallback != null) {
            inputView = new android.widget.EditText(builder.context);
            inputView.setHint(builder.inputHint);
            inputView.setText(builder.inputPrefill);
            customView = inputView;
        }
        if (customView != null) setView(customView);
        button(BUTTON_POSITIVE, builder.positiveText, DialogAction.POSITIVE);
        button(BUTTON_NEGATIVE, builder.negativeText, DialogAction.NEGATIVE);
        button(BUTTON_NEUTRAL, builder.neutralText, DialogAction.NEUTRAL);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.dismissListener != null) setOnDismissListener(builder.dismissListener);
        if (builder.backgroundColor != 0) getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
    }

    /**
     * A button whose callback is read from the Builder when it is clicked, as the library does; with
     * an input field, the positive button (OK when it has no text) hands its text on first.
     */
    private void button(int which, CharSequence text, DialogAction action) {
        if (text == null && (which != BUTTON_POSITIVE || inputView == null)) return;
        setButton(which, text != null ? text : builder.context.getText(android.R.string.ok), (DialogInterface d, int w) -> {
            if (which == BUTTON_POSITIVE && inputView != null) builder.inputCallback.onInput(this, inputView.getText());
            SingleButtonCallback callback = action == DialogAction.POSITIVE ? builder.onPositive
                    : action == DialogAction.NEGATIVE ? builder.onNegative : builder.onNeutral;
            if (callback != null) callback.onClick(this, action);
        });
    }

    public final android.widget.EditText getInputEditText() {
        return inputView;
    }

    public final Builder getBuilder() {
        return builder;
    }

    public final View getCustomView() {
        return customView;
    }

    /** The dialog's own view: its custom view when it has one, else the window's root. */
    public final View getView() {
        return customView != null ? customView : getWindow().getDecorView();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public static class Builder {
        protected final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence[] items;
        int customViewRes;
        boolean progress;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence neutralText;
        SingleButtonCallback onPositive;
        SingleButtonCallback onNegative;
        SingleButtonCallback onNeutral;
        ListCallback listCallback;
        DialogInterface.OnDismissListener dismissListener;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        int backgroundColor;
        /**
         * Kept but never applied to the title, unlike Material Dialogs, which colours it.
         */
        int titleColor;
        /**
         * Kept but never applied to the item rows here.
         */
        int itemsColor;

        public Builder(Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder items(int itemsRes) {
            items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            listCallback = callback;
            return this;
        }

        /**
         * wrapInScrollView is ignored: the inflated layout is never put in a ScrollView, unlike
         * Material Dialogs.
         */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            customViewRes = layoutRes;
            return this;
        }

        /**
         * Both arguments are ignored: the dialog always shows the framework's default
         * indeterminate ProgressBar, where Material Dialogs shows a bar filling up to max when
         * indeterminate is false.
         */
        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        public Builder negativeText(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        public Builder neutralText(int textRes) {
            neutralText = context.getText(textRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            onNeutral = callback;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder itemsColor(int color) {
            itemsColor = color;
            return this;
        }

        // The link web dialogs
        int contentColor;
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;

        /**
         * Kept but never applied to the message, unlike Material Dialogs, which colours the
         * content text.
         */
        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder adapter(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter,
                               androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        CharSequence inputHint;
        CharSequence inputPrefill;
        InputCallback inputCallback;

        /** An input field; the positive button hands its text to the callback. */
        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
