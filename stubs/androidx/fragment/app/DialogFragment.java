// Stand-in for androidx.fragment.app.DialogFragment (AndroidX is served only as an AAR): the framework's DialogFragment shown through the AndroidX FragmentManager.
package androidx.fragment.app;

import android.content.Context;

public class DialogFragment extends android.app.DialogFragment {
    public void show(FragmentManager manager, String tag) {
        show(manager.platform, tag);
    }

    public final FragmentActivity requireActivity() {
        if (getActivity() == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        // In this stub a host activity that is not a FragmentActivity fails this cast, unlike
        // AndroidX, whose getActivity already returns a FragmentActivity.
        return (FragmentActivity) getActivity();
    }

    public final android.os.Bundle requireArguments() {
        if (getArguments() == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return getArguments();
    }

    public final Context requireContext() {
        if (getContext() == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return getContext();
    }
}
