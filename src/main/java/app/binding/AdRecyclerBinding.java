/*
 * Holds typed references to the eight required child views of the ad-and-list layout, plus a
 * nested binding for the included bar, so callers avoid repeated lookups. Either inflate overload
 * builds the view tree from LayoutIds.adRecycler and hands its root to bind. bind resolves each id
 * in a fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find. Fields never change after construction, and the root is exposed only through
 * getRootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import com.afollestad.dragselectrecyclerview.DragSelectRecyclerView;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

public final class AdRecyclerBinding {
    private final LinearLayout rootView;

    public final Button actionButton;

    public final Toolbar toolbar;

    public final AdView adView;

    public final TextView titleText;

    public final ImageView imageView;

    /**
     * Holds a nested binding rather than a raw view, so the included bar's own children are
     * reached through it.
     */
    public final ColorItemBinding includedBar;

    public final DragSelectRecyclerView recyclerView;

    public final ProgressBar progressBar;

    /**
     * Only bind calls this constructor, and only after every lookup succeeded, so each public
     * field is non-null.
     */
    private AdRecyclerBinding(
        LinearLayout rootView,
        Button actionButton,
        Toolbar toolbar,
        AdView adView,
        TextView titleText,
        ImageView imageView,
        ColorItemBinding includedBar,
        DragSelectRecyclerView recyclerView,
        ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.adView = adView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.includedBar = includedBar;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public static AdRecyclerBinding bind(View rootView) {
        // id is reassigned just before each lookup, so when a check fails it still holds the id
        // that came back null, and the code after the nested block reports it. Example: if
        // actionButton and toolbar are found but adView is not, id equals ResourceIds.adView and
        // the later views are never searched.
        int id = ResourceIds.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = ResourceIds.adView;
                AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
                if (adView != null) {
                    id = ResourceIds.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.imageView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = ResourceIds.includedBar;
                            View includedBar = ViewBindings.findChildViewById(rootView, id);
                            if (includedBar != null) {
                                // The included layout's root is found as a plain View and then
                                // wrapped by ColorItemBinding.bind; anything that call throws
                                // escapes before recyclerView is checked.
                                ColorItemBinding binding_includedBar = ColorItemBinding.bind(includedBar);
                                id = ResourceIds.recyclerView;
                                DragSelectRecyclerView recyclerView = (DragSelectRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = ResourceIds.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        // This cast throws ClassCastException if the root is not a
                                        // LinearLayout, even when all children were found.
                                        return new AdRecyclerBinding((LinearLayout) rootView, actionButton, toolbar, adView, titleText, imageView, binding_includedBar, recyclerView, progressBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its "package:type/entry" name, so the message
        // shows a readable resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AdRecyclerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent, so the root's
        // XML layout attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static AdRecyclerBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind needs, while a non-null parent still supplies layout params.
        // Attaching happens separately below, and parent must be non-null when attachToParent is
        // true or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.adRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
