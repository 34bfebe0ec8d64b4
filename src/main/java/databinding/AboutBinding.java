/*
 * Inflates the About layout and finds its views once, in the constructor, so callers use fields
 * instead of searching again. An id the layout lacks leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ids.LayoutIds;
import org.welvitra.recentappswitcher.R;

/**
 * The views of the About layout: the version label and the three link rows.
 */
public final class AboutBinding {
    private final LinearLayout root;
    public final TextView version;
    public final LinearLayout privacy;
    public final LinearLayout otherApps;
    public final LinearLayout otherAppsMeme;

    private AboutBinding(LinearLayout root) {
        this.root = root;
        version = root.findViewById(R.id.version);
        privacy = root.findViewById(R.id.privacy);
        otherApps = root.findViewById(R.id.other_apps);
        otherAppsMeme = root.findViewById(R.id.other_apps_meme);
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are dropped and it stays detached until
        // added; a root other than LinearLayout makes the cast throw.
        return new AboutBinding((LinearLayout) inflater.inflate(LayoutIds.ABOUT, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
