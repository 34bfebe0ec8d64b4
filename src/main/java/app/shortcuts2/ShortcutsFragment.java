/*
 * Runs a background task from loadItems that makes sure each favorite, recent and quick-action
 * Node has a "shortcuts_set_" StageItem, publishing shortcuts through RealmHelper. newInstance
 * stores the type argument in the bundle. onCreate reads it before injection hands it to
 * FragmentModule. The task opens its own default Realm, does all its work in one transaction,
 * closes the Realm and then reports to an optional callback.
 */
package app.shortcuts2;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import io.realm.Realm;
import io.realm.RealmResults;

import app.ids.RealmHelper;

import java.lang.ref.WeakReference;

import app.tasks.BackgroundTask;

import app.mvp.BaseFragment;

import app.model.Node;
import app.model.StageItem;

import app.injection.DaggerSettingComponent;
import app.injection.FragmentModule;
import app.di.ActivityModule;

import app.events.ResultCallback;

public class ShortcutsFragment extends BaseFragment {
    String type;
    public static ShortcutsFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ShortcutsFragment fragment = new ShortcutsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        DaggerSettingComponent.builder()
            .setAppModule(new ActivityModule(requireActivity()))
            .setSettingModule(new FragmentModule(this, type))
            .build()
            .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, because inject passes type to FragmentModule.
        // Reading it first also covers injection started from the base class's onCreate.
        type = requireArguments().getString("type");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadItems() {
        // With a null callback, notifyCallback skips onResult; the activity is held weakly so the
        // task does not keep it alive.
        new SetupShortcutsTask(new WeakReference<>(getActivity()), null).execute();
    }

    public static class SetupShortcutsTask extends BackgroundTask<Void, Void, Void> {
        /**
         * A raw WeakReference, cast to Context at each use; get() returns null once the activity
         * has been collected.
         */
        WeakReference contextRef;
        ResultCallback callback;

        public SetupShortcutsTask(WeakReference contextRef, @Nullable ResultCallback callback) {
            this.contextRef = contextRef;
            this.callback = callback;
        }

        protected Void updateShortcuts(Void unused) {
            // Realm instances belong to the thread that opened them, so this worker thread opens
            // its own and closes it in finally, even when the transaction throws.
            Realm realm = Realm.getDefaultInstance();
            try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Matches the four node types, sorted by label, so new items are created and
                    // published in label order.
                    RealmResults<Node> nodes = realm.where(Node.class)
                        .equalTo("type", "gridFavorite_").or()
                        .equalTo("type", "circleFavorite_").or()
                        .equalTo("type", "recent_").or()
                        .equalTo("type", "quickAction_")
                        .sort("label").findAll();

                    for (Node node : nodes) {
                        // The lookup key is "shortcuts_set_" plus the node label; for example,
                        // label "Home" looks for itemId "shortcuts_set_Home".
                        StageItem item = realm.where(StageItem.class).equalTo("itemId", "shortcuts_set_" + node.getLabel()).findFirst();
                        if (item != null) {
                            // An existing item is published again only when its source is null,
                            // and is never copied a second time.
                            if (item.getSource() == null) RealmHelper.publishShortcut((Context) contextRef.get(), item);

                            continue;
                        }

                        item = new StageItem();
                        item.setType("shortcuts_set_");
                        item.setName("shortcuts_set_" + node.getLabel());
                        item.setExtra(node.getLabel());
                        item.setLabel(node.getTitle());

                        // Publishing happens on the unmanaged item before copyToRealm stores it in
                        // the same transaction.
                        RealmHelper.publishShortcut((Context) contextRef.get(), item);

                        realm.copyToRealm(item);
                    }
                }
            });
            } finally {
                realm.close();
            }
            return null;
        }

        @Override
        @Nullable
        protected Void doInBackground(Void unused) {
            return updateShortcuts(unused);
        }

        @Override
        protected void onSuccess(Void aVoid) {
            notifyCallback(aVoid);
        }
        protected void notifyCallback(Void aVoid) {
            // The callback receives Sentinel.INSTANCE instead of the null Void result, so it
            // always gets a non-null value before the base onSuccess runs.
            if (callback != null) callback.onResult(Sentinel.INSTANCE);
            super.onSuccess(aVoid);
        }

        /**
         * Errors are swallowed here, so a callback hears only of success.
         */
        @Override
        protected void onError(Exception ex) {

        }


        /**
         * A single-constant enum used only as the non-null marker passed to the callback.
         */
        enum Sentinel {INSTANCE}

    }
}
