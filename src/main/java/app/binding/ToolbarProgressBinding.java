/*
 * Binds a toolbar, an image view and a progress bar that sit in a FrameLayout root, and exposes
 * that same root a second time as contentFrame. Either inflate overload builds
 * LayoutIds.toolbarProgress and passes the root to bind. bind checks the three child ids in order
 * and throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ToolbarProgressBinding {
    private final FrameLayout rootView;

    public final Toolbar toolbar;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    /**
     * Refers to the same object as rootView, so views added here share a parent with the toolbar,
     * image and progress bar.
     */
    public final FrameLayout contentFrame;

    private ToolbarProgressBinding(
        FrameLayout rootView,
        Toolbar toolbar,
        ImageView imageView,
        ProgressBar progressBar,
        FrameLayout contentFrame
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.contentFrame = contentFrame;
    }

    public static ToolbarProgressBinding bind(View rootView) {
        // The same constant is used by the ad list binding; the lookup is scoped to this root, so
        // the two layouts do not conflict.
        int id = ResourceIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = ResourceIds.toolbarImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ResourceIds.toolbarProgressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    // The root layout doubles as the content frame.
                    FrameLayout contentFrame = (FrameLayout) rootView;
                    // Both FrameLayout casts throw ClassCastException before construction when the
                    // root is another type.
                    return new ToolbarProgressBinding((FrameLayout) rootView, toolbar, imageView, progressBar, contentFrame);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ToolbarProgressBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied until it is placed in a
        // container.
        return inflate(inflater, null, false);
    }

    public static ToolbarProgressBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so bind gets the layout root; a null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(LayoutIds.toolbarProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootView() {
        return rootView;
    }
}
