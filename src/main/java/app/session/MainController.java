package app.session;

import androidx.fragment.app.DialogFragment;

/**
 * What the main screen hands its helper fragments to: each one goes into a frame of the screen,
 * where it works without showing a dialog.
 */
public interface MainController {
    void show(int frameId, DialogFragment fragment, String tag);
}
