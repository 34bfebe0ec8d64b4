// Stand-in for androidx.fragment.app.Fragment (AndroidX is served only as an AAR): the framework's Fragment with the AndroidX accessors the app calls.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class Fragment extends android.app.Fragment {
    public final FragmentActivity requireActivity() {
        if (getActivity() == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return (FragmentActivity) getActivity();
    }

    public final Context requireContext() {
        if (getContext() == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return getContext();
    }

    public final Bundle requireArguments() {
        if (getArguments() == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return getArguments();
    }

    public final View requireView() {
        if (getView() == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        return getView();
    }

    /**
     * Gives null when the fragment has no manager here; AndroidX throws IllegalStateException
     * instead.
     */
    public final FragmentManager getParentFragmentManager() {
        return FragmentManager.of(getFragmentManager());
    }

    public final FragmentManager requireFragmentManager() {
        if (getFragmentManager() == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return FragmentManager.of(getFragmentManager());
    }

    public final FragmentManager getChildFragmentManagerCompat() {
        return FragmentManager.of(getChildFragmentManager());
    }
}
