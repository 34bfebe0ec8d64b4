// Stand-in for androidx.lifecycle.ViewModelProviders (AndroidX is served only as an AAR): one ViewModel store per activity or fragment.
package androidx.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProviders {
    private static final Map<Object, Map<String, ViewModel>> STORES = new WeakHashMap<>();

    private static ViewModelProvider forOwner(Object owner) {
        synchronized (STORES) {
            return new ViewModelProvider(STORES.computeIfAbsent(owner, o -> new HashMap<>()));
        }
    }

    public static ViewModelProvider of(FragmentActivity activity) {
        return forOwner(activity);
    }

    public static ViewModelProvider of(Fragment fragment) {
        return forOwner(fragment);
    }
}
