// Stand-in for androidx.fragment.app.FragmentManager (AndroidX is served only as an AAR): hands each call to the framework's FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    /**
     * Each call wraps anew, so two lookups of one manager give different objects; AndroidX returns
     * one instance.
     */
    static FragmentManager of(android.app.FragmentManager platform) {
        return platform == null ? null : new FragmentManager(platform);
    }

    public android.app.Fragment findFragmentByTag(String tag) {
        return platform.findFragmentByTag(tag);
    }

    public android.app.Fragment findFragmentById(int id) {
        return platform.findFragmentById(id);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public boolean isStateSaved() {
        return platform.isStateSaved();
    }

    public boolean executePendingTransactions() {
        return platform.executePendingTransactions();
    }

    public void popBackStack() {
        platform.popBackStack();
    }
}
