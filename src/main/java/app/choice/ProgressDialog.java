package app.choice;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewUtils;

/**
 * The list dialog that ChoiceAdapter fills: the builder holds the items and their look, the dialog
 * its choice mode and the checked positions.
 */
public class ProgressDialog extends Dialog {
    enum ChoiceType { REGULAR, SINGLE, MULTI }

    final Builder builder;
    ChoiceType choiceType = ChoiceType.REGULAR;
    final List<Integer> selectedIndices = new ArrayList<>();

    ProgressDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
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

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }
}
