package app.session;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts the main screen's fragments into its frames through the screen's fragment manager. A
 * fragment that is there already under its tag is left as it is.
 */
public class FragmentRouter implements MainController {
    private final FragmentManager fragmentManager;

    public FragmentRouter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void show(int frameId, DialogFragment fragment, String tag) {
        if (fragmentManager.findFragmentByTag(tag) != null) return;
        fragmentManager.beginTransaction().add(frameId, fragment, tag).commit();
    }
}
