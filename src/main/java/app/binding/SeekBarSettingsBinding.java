/*
 * Binds the ten views of a size settings panel: a mode row with its title and spinner, width and
 * height groups each made of a label, a value text and a seek bar, plus a height hint. Either
 * inflate overload builds LayoutIds.seekBarSettings and passes the LinearLayout root to bind. bind
 * resolves the ids in field order and returns an instance only when all ten are found. The first
 * missing id ends the chain and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class SeekBarSettingsBinding {
    private final LinearLayout rootView;

    public final LinearLayout modeRow;

    public final TextView modeTitle;

    /**
     * bind only locates this Spinner; no adapter is attached here, so it shows no entries until
     * one is set.
     */
    public final Spinner modeSpinner;

    public final TextView widthLabel;

    public final TextView widthValue;

    public final SeekBar widthSeekBar;

    public final TextView heightLabel;

    public final TextView heightValue;

    public final SeekBar heightSeekBar;

    public final TextView heightHint;

    /**
     * Only bind calls this, after all ten lookups succeeded, so no field can be null.
     */
    private SeekBarSettingsBinding(
        LinearLayout rootView,
        LinearLayout modeRow,
        TextView modeTitle,
        Spinner modeSpinner,
        TextView widthLabel,
        TextView widthValue,
        SeekBar widthSeekBar,
        TextView heightLabel,
        TextView heightValue,
        SeekBar heightSeekBar,
        TextView heightHint
    ) {
        this.rootView = rootView;
        this.modeRow = modeRow;
        this.modeTitle = modeTitle;
        this.modeSpinner = modeSpinner;
        this.widthLabel = widthLabel;
        this.widthValue = widthValue;
        this.widthSeekBar = widthSeekBar;
        this.heightLabel = heightLabel;
        this.heightValue = heightValue;
        this.heightSeekBar = heightSeekBar;
        this.heightHint = heightHint;
    }

    /**
     * Width views are checked before height views, so which view is reported depends on this
     * order. Example: a layout missing both widthValue and heightSeekBar reports widthValue,
     * because the chain stops there and heightSeekBar is never searched.
     */
    public static SeekBarSettingsBinding bind(View rootView) {
        int id = ResourceIds.modeRow;
        LinearLayout modeRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (modeRow != null) {
            id = ResourceIds.modeTitle;
            TextView modeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (modeTitle != null) {
                id = ResourceIds.modeSpinner;
                Spinner modeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                if (modeSpinner != null) {
                    id = ResourceIds.widthLabel;
                    TextView widthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (widthLabel != null) {
                        id = ResourceIds.widthValue;
                        TextView widthValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (widthValue != null) {
                            id = ResourceIds.widthSeekBar;
                            SeekBar widthSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                            if (widthSeekBar != null) {
                                id = ResourceIds.heightLabel;
                                TextView heightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (heightLabel != null) {
                                    id = ResourceIds.heightValue;
                                    TextView heightValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (heightValue != null) {
                                        id = ResourceIds.heightSeekBar;
                                        SeekBar heightSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                        if (heightSeekBar != null) {
                                            id = ResourceIds.heightHint;
                                            TextView heightHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (heightHint != null) {
                                                // The root cast throws ClassCastException if the
                                                // view is not a LinearLayout, even with every child
                                                // present.
                                                return new SeekBarSettingsBinding((LinearLayout) rootView, modeRow, modeTitle, modeSpinner, widthLabel, widthValue, widthSeekBar, heightLabel, heightValue, heightSeekBar, heightHint);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup's id here, and getResourceName turns it into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SeekBarSettingsBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied until the view is added
        // to a container.
        return inflate(inflater, null, false);
    }

    public static SeekBarSettingsBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so the return value is the layout root that bind needs; a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(LayoutIds.seekBarSettings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the LinearLayout root to place in a hierarchy when inflate did not attach it.
     */
    public LinearLayout getRootView() {
        return rootView;
    }
}
