/*
 * Binds the positive and negative buttons of a button-bar layout to typed fields, with bind as the
 * only way to get an instance. It looks up the positive button first, then the negative one, and
 * throws a NullPointerException naming the first one missing. It offers no inflate method, so the
 * caller must pass an already inflated view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.ButtonBarLayout;

import app.ids.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding {
    private final ButtonBarLayout rootView;

    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    private ButtonBarBinding(
        ButtonBarLayout rootView,
        AppCompatButton positiveButton,
        AppCompatButton negativeButton
    ) {
        this.rootView = rootView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public static ButtonBarBinding bind(View rootView) {
        int id = ResourceIds.positiveButton;
        AppCompatButton positiveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (positiveButton != null) {
            id = ResourceIds.negativeButton;
            AppCompatButton negativeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton != null) {
                // The root must be a ButtonBarLayout, or this cast throws ClassCastException.
                return new ButtonBarBinding((ButtonBarLayout) rootView, positiveButton, negativeButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
