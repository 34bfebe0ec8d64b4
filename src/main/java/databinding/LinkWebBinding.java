/*
 * Inflates the link web layout without a parent and binds its four views once, by id, into final
 * fields. getRoot() gives the detached root for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import org.welvitra.recentappswitcher.R;

/**
 * The views of the link web screen: close and add buttons, the search field and the list.
 */
public final class LinkWebBinding {
    private final LinearLayout root;
    public final Button closeButton;
    public final Button addButton;
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    private LinkWebBinding(LinearLayout root) {
        this.root = root;
        // findViewById yields null for an id the layout lacks, so a renamed id shows up as a null
        // field rather than as an error here.
        closeButton = root.findViewById(R.id.close_button);
        addButton = root.findViewById(R.id.add_link_web);
        searchView = root.findViewById(R.id.search_link_web);
        recyclerView = root.findViewById(R.id.link_web_list_view);
    }

    public static LinkWebBinding inflate(LayoutInflater inflater) {
        return new LinkWebBinding((LinearLayout) inflater.inflate(R.layout.link_web, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
