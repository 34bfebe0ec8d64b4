// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX is served only as an AAR): the framework's Activity with its fragment manager seen as the AndroidX one.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return FragmentManager.of(getFragmentManager());
    }

    /** What the activity keeps across a configuration change. */
    public Object onRetainCustomNonConfigurationInstance() {
        return null;
    }

    public Object getLastCustomNonConfigurationInstance() {
        return getLastNonConfigurationInstance();
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        return onRetainCustomNonConfigurationInstance();
    }

    public void supportFinishAfterTransition() {
        finishAfterTransition();
    }
}
