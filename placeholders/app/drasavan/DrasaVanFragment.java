// PLACEHOLDER (owned by issue 13): the trigger-zone dialog, which MoveEdgeActivity shows for an edge.
package app.drasavan;

import androidx.fragment.app.DialogFragment;

public class DrasaVanFragment extends DialogFragment {
    public static DrasaVanFragment newInstance(String edgeId) {
        return new DrasaVanFragment();
    }
}
