/*
 * Inflates the FAQ layout once and looks up each child view by id in the constructor, keeping
 * every view as a final field so callers reach it without searching again. Instances come only
 * from inflate, after which getRoot is what gets attached to the screen.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

/**
 * The views of the FAQ layout: each section's header, its hidden text and its settings button,
 * and the list of questions.
 */
public final class FaqsBinding {
    private final LinearLayout root;
    public final LinearLayout groupLayoutHowToUse;
    public final View hiddenHowToUse;
    public final LinearLayout groupLayoutAndroid11;
    public final View hiddenAndroid11;
    public final Button goToSettingsApp;
    public final LinearLayout groupLayoutAcessbility;
    public final View hiddenAcessbility;
    public final Button goToAcessbilityApp;
    public final LinearLayout groupFloatIcon;
    public final View hiddenFloatIcon;
    public final Button goToFloatIconAcessbility;
    public final RecyclerView recyclerView;

    private FaqsBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id that is not in this layout, so a field can be null
        // if the layout lacks that view.
        groupLayoutHowToUse = root.findViewById(R.id.group_layout_how_to_use);
        hiddenHowToUse = root.findViewById(R.id.hidden_how_to_use);
        groupLayoutAndroid11 = root.findViewById(R.id.group_layout_android11);
        hiddenAndroid11 = root.findViewById(R.id.hidden_android11);
        goToSettingsApp = root.findViewById(R.id.go_to_settings_app);
        groupLayoutAcessbility = root.findViewById(R.id.group_layout_acessbility);
        hiddenAcessbility = root.findViewById(R.id.hidden_acessbility);
        goToAcessbilityApp = root.findViewById(R.id.go_to_acessbility_app);
        groupFloatIcon = root.findViewById(R.id.group_float_icon);
        hiddenFloatIcon = root.findViewById(R.id.hidden_float_icon);
        goToFloatIconAcessbility = root.findViewById(R.id.go_to_float_icon_acessbility);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FaqsBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout, or it throws
        // ClassCastException. Inflating with a null parent means the root's layout_ attributes are
        // not applied.
        return new FaqsBinding((LinearLayout) inflater.inflate(R.layout.faqs, null, false));
    }

    /**
     * Returns the same root view that every field was looked up from.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
