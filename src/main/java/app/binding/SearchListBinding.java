/*
 * Binds the list, progress bar and search view of a search layout rooted in a LinearLayout.
 * inflate builds LayoutIds.searchList and hands the root to bind. bind checks the three ids in
 * order and either returns a full binding or throws a NullPointerException naming the first id not
 * found. Only the three-argument inflate is offered.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class SearchListBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final SearchView searchView;

    private SearchListBinding(
        LinearLayout rootView,
        RecyclerView recyclerView,
        ProgressBar progressBar,
        SearchView searchView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.searchView = searchView;
    }

    public static SearchListBinding bind(View rootView) {
        // Each step leaves id at the id last searched, so the error names exactly the lookup that
        // failed. For example, a missing progress bar leaves id at searchProgressBar, and
        // searchView is never looked up.
        int id = ResourceIds.searchListRecycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ResourceIds.searchProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = ResourceIds.searchView;
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
                if (searchView != null) {
                    // Throws ClassCastException if the root is not a LinearLayout.
                    return new SearchListBinding((LinearLayout) rootView, recyclerView, progressBar, searchView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SearchListBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so bind receives the layout root; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.searchList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
