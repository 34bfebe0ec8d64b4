package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for the drawer's header (nav_header): the app's name and version, set in the layout.
 */
public final class NavHeaderBinding {
    private final LinearLayout rootView;

    private NavHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static NavHeaderBinding bind(View rootView) {
        return new NavHeaderBinding((LinearLayout) rootView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
