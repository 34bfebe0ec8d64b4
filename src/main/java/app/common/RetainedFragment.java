/*
 * Keeps a value across configuration changes in a retained, UI-less fragment found by tag in a
 * FragmentManager. attach reuses the fragment with that tag or adds a new one; detach removes it.
 */
package app.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class RetainedFragment<T> extends Fragment {
    public T value;

    public static RetainedFragment attach(FragmentManager fm, String tag) {
        RetainedFragment fragment = (RetainedFragment) fm.findFragmentByTag(tag);
        // The commit runs later, so a second attach with the same tag before it executes will not
        // find this fragment and will add another one.
        if (fragment == null) {
            fragment = new RetainedFragment<>();
            fm.beginTransaction()
                    .add(fragment, tag)
                    .commitAllowingStateLoss();
        }
        return fragment;

    }

    public void detach(FragmentManager fm) {
        if (!fm.isStateSaved()) {
            fm.beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
            // value is cleared only together with the removal; when isStateSaved() is true, both are
            // skipped.
            value = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // retain this fragment
        setRetainInstance(true);
    }

}
