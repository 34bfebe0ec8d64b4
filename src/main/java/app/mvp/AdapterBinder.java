package app.mvp;

import app.shortcut.list.RealmAppAdapter;

public abstract class AdapterBinder {
    /**
     * Must run before the fragment's view is made, which shows this adapter.
     */
    public static void bindAdapter(BaseFragment fragment, RealmAppAdapter adapter) {
        fragment.adapter = adapter;
    }
}
