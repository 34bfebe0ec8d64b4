/*
 * Binds a list of text items into rows that each hold a radio button or a check box, depending on
 * options.choiceType, reading items, colors, disabled indices, tints and selections from the
 * dialog's builder at bind time. The adapter holds no selection state of its own: it reads
 * builder.selectedIndex and options.selectedIndices, so changes there show only after rows are
 * rebound. Each row's button is moved to the side given by the item alignment, taking the layout
 * direction into account. Clicks and long clicks on a row go through its view holder to the one
 * listener set with setClickListener.
 */
package app.choice;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tint.TintHelper;
import app.util.ViewUtils;

class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> {
    /**
     * Stays null until setClickListener is called; while it is null, clicks are ignored and long
     * clicks return false.
     */
    private OnChoiceClickListener listener;
    private final ItemAlignment alignment;
    private final ProgressDialog options;
    private final int itemLayout;

    ChoiceAdapter(ProgressDialog options, int itemLayout) {
        this.options = options;
        this.itemLayout = itemLayout;
        // The alignment is read once here, so a later change to builder.itemAlignment does not
        // affect this adapter.
        alignment = options.builder.itemAlignment;
    }

    private boolean isRtl() {
        return (options.getBuilder().getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * The row must be a LinearLayout because of the cast. Children are reordered only when there
     * are exactly two. Each branch checks which child is the button, so a recycled row that was
     * already swapped is left alone and its padding is not swapped back.
     */
    private void alignCheckbox(ViewGroup group) {
        ((LinearLayout) group).setGravity(alignment.getGravity() | Gravity.CENTER_VERTICAL);

        if (group.getChildCount() == 2) {
            // END alignment in a left-to-right layout with the button first: the text is moved
            // first and the button last.
            if (alignment == ItemAlignment.END && !isRtl() && group.getChildAt(0) instanceof CompoundButton) {
                CompoundButton compoundButton = (CompoundButton) group.getChildAt(0);
                group.removeView(compoundButton);
                TextView tv = (TextView) group.getChildAt(0);
                group.removeView(tv);
                // Left and right padding are swapped so that the text's spacing faces the button
                // on its new side.
                tv.setPadding(tv.getPaddingRight(), tv.getPaddingTop(), tv.getPaddingLeft(), tv.getPaddingBottom());
                group.addView(tv);
                group.addView(compoundButton);
            } else if (alignment == ItemAlignment.START && isRtl() && group.getChildAt(1) instanceof CompoundButton) {
                CompoundButton compoundButton = (CompoundButton) group.getChildAt(1);
                group.removeView(compoundButton);
                TextView tv = (TextView) group.getChildAt(0);
                group.removeView(tv);
                tv.setPadding(tv.getPaddingRight(), tv.getPaddingTop(), tv.getPaddingLeft(), tv.getPaddingBottom());
                group.addView(compoundButton);
                group.addView(tv);
            }
        }
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ChoiceViewHolder holder, int position) {
        View itemView = holder.itemView;

        // A disabled row is dimmed with an alpha factor of 0.4 and is disabled together with its
        // button.
        boolean isDisabled = ViewUtils.contains(position, options.builder.disabledIndices);
        int color = options.builder.itemColor;
        if (isDisabled) color = ViewUtils.adjustAlpha(color, 0.4f);
        holder.itemView.setEnabled(!isDisabled);

        // Set up the choice button
        CompoundButton cb = null;
        // There is no default branch, so for any other choiceType the button is left untouched.
        switch (options.choiceType) {
            case SINGLE:
                // The layout's button must be a RadioButton in SINGLE mode, or the cast throws
                // ClassCastException. Only the row equal to selectedIndex is checked; for example,
                // selectedIndex 2 checks row 2 alone.
                cb = (RadioButton) holder.button;
                boolean selected = options.builder.selectedIndex == position;
                // A tint list, when set, takes priority over the single choice color.
                if (options.builder.choiceTintList != null) {
                    TintHelper.setTint((RadioButton) cb, options.builder.choiceTintList);
                } else {
                    TintHelper.setTint((RadioButton) cb, options.builder.choiceColor);
                }
                cb.setChecked(selected);
                cb.setEnabled(!isDisabled);
                break;
            case MULTI:
                cb = (CheckBox) holder.button;
                // In MULTI mode, rows are checked by membership in the dialog's selectedIndices,
                // not in the builder.
                boolean isChecked = options.selectedIndices.contains(position);
                if (options.builder.choiceTintList != null) {
                    TintHelper.setTint((CheckBox) cb, options.builder.choiceTintList);
                } else {
                    TintHelper.setTint((CheckBox) cb, options.builder.choiceColor);
                }
                cb.setChecked(isChecked);
                cb.setEnabled(!isDisabled);
                break;
        }

        holder.label.setText(options.builder.items.get(position));
        holder.label.setTextColor(color);
        options.setTypeface(holder.label, options.builder.regularFont);
        ViewGroup descriptionFrame = (ViewGroup) itemView;
        // The row is reordered after the label is filled in, so the swap moves a fully set up
        // TextView.
        alignCheckbox(descriptionFrame);

        int[] widgetIDs = options.builder.itemIds;
        // With itemIds of length 3, row 4 gets id -1. When there is no array, setId is not called
        // and the row keeps its current id.
        if (widgetIDs != null) itemView.setId(position < widgetIDs.length ? widgetIDs[position] : -1);

        // This runs after the reordering, so the button's background is cleared on whichever side
        // it ended up.
        if (descriptionFrame.getChildCount() == 2) {
            View compoundView = null;
            if (descriptionFrame.getChildAt(0) instanceof CompoundButton) {
                compoundView = descriptionFrame.getChildAt(0);
            } else if (descriptionFrame.getChildAt(1) instanceof CompoundButton) {
                compoundView = descriptionFrame.getChildAt(1);
            }
            if (compoundView != null) {
                compoundView.setBackground(null);
            }
        }
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        ViewUtils.setBackground(view, options.getItemSelector());
        return new ChoiceViewHolder(view, this);
    }

    void setClickListener(OnChoiceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null item list shows zero rows.
        return options.builder.items == null ? 0 : options.builder.items.size();
    }

    /**
     * Finds the button and label by ChoiceIds and registers itself for clicks and long clicks on
     * the whole row.
     */
    static class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final ChoiceAdapter adapter;
        final CompoundButton button;
        final TextView label;

        ChoiceViewHolder(View v, ChoiceAdapter adapter) {
            super(v);
            button = v.findViewById(ChoiceIds.button);
            label = v.findViewById(ChoiceIds.label);
            this.adapter = adapter;

            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignored while getAdapterPosition() is NO_POSITION. The text is null if items is null or getAdapterPosition() is past
            // its end.
            if (adapter.listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                adapter.listener.onItemClick(adapter.options, v, getAdapterPosition(), adapter.options.builder.items != null && getAdapterPosition() < adapter.options.builder.items.size() ? adapter.options.builder.items.get(getAdapterPosition()) : null, false);
        }

        /**
         * Returns the listener's result, which decides whether the long click is consumed; it
         * returns false when there is no listener or no position.
         */
        @Override
        public boolean onLongClick(View v) {
            if (adapter.listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                return adapter.listener.onItemClick(adapter.options, v, getAdapterPosition(), adapter.options.builder.items != null && getAdapterPosition() < adapter.options.builder.items.size() ? adapter.options.builder.items.get(getAdapterPosition()) : null, true);
            return false;
        }
    }

    interface OnChoiceClickListener {
        /**
         * For long clicks the return value is passed back to the view, and for plain clicks it is
         * ignored.
         */
        boolean onItemClick(ProgressDialog options, View view, int which, CharSequence text, boolean longClick);
    }
}
