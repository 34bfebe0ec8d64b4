/*
 * Binds the four views of a search layout with a FrameLayout root: a text view, a list, a progress
 * bar and a search view. inflate builds LayoutIds.searchEmpty and passes the root to bind, which
 * resolves the ids in order and throws a NullPointerException naming the first missing one. Only
 * the three-argument inflate exists, so callers must always state the parent and whether to
 * attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class SearchEmptyBinding {
    private final FrameLayout rootView;

    public final TextView titleText;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final SearchView searchView;

    private SearchEmptyBinding(
        FrameLayout rootView,
        TextView titleText,
        RecyclerView recyclerView,
        ProgressBar progressBar,
        SearchView searchView
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.searchView = searchView;
    }

    public static SearchEmptyBinding bind(View rootView) {
        // The field names differ from the resource ids: titleText is found by searchEmptyText and
        // recyclerView by searchEmptyRecycler, so a rename on either side must keep this mapping.
        int id = ResourceIds.searchEmptyText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.searchEmptyRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The same id constant is used by the list search layout; each bind searches only
                // under its own root, so the two layouts do not interfere.
                id = ResourceIds.searchProgressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = ResourceIds.searchEmptySearchView;
                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
                    if (searchView != null) {
                        // The root cast throws ClassCastException if the view passed in is not a
                        // FrameLayout.
                        return new SearchEmptyBinding((FrameLayout) rootView, titleText, recyclerView, progressBar, searchView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SearchEmptyBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so bind gets the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.searchEmpty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootView() {
        return rootView;
    }
}
