/*
 * Settings-screen fragment whose item load clears the search cache. A background task opens the
 * default Realm, calls RealmHelper.clearSearchCache with a weak activity reference, then closes
 * the Realm. On success the task can notify an optional processor with the shared cleared marker;
 * errors are ignored.
 */
package app.search;

import io.reactivex.processors.PublishProcessor;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.di.ActivityModule;
import app.ids.RealmHelper;
import app.injection.ScreenModule;
import app.injection.SettingsComponent;
import app.mvp.BaseFragment;
import app.task.BackgroundTask;

import io.realm.Realm;

public class CacheClearFragment extends BaseFragment {

    @Override
    protected void inject() {
        SettingsComponent.builder().setModule(new ActivityModule((Context) requireActivity())).setScreenModule(new ScreenModule(this)).build().inject(this);
    }

    @Override
    public void loadItems() {
        // No listener is passed, so the completion signal is skipped.
        new ClearCacheTask(new WeakReference(getActivity()), null).execute();
    }

    public static class ClearCacheTask extends BackgroundTask {
        /**
         * Weak reference passed straight to clearSearchCache.
         */
        WeakReference contextRef;
        PublishProcessor listener;

        @Override
        protected Object doInBackground(Object o) {
            return clearCacheInBackground((Void) o);
        }

        @Override
        protected void onSuccess(Object result) {
            onCacheCleared((Void) result);
        }

        @Override
        protected void onError(Exception e) {
        }

        public ClearCacheTask(WeakReference context, PublishProcessor listener) {
            this.contextRef = context;
            this.listener = listener;
        }

        protected Void clearCacheInBackground(Void param) {
            // Closed in finally, so the instance is released whether or not clearing throws.
            Realm realm = Realm.getDefaultInstance();
            try {
                RealmHelper.clearSearchCache(realm, this.contextRef);
            } finally {
                realm.close();
            }
            return null;
        }

        protected void onCacheCleared(Void param) {
            PublishProcessor listener = this.listener;
            if (listener != null) {
                // Reuses BluetoothFragment's marker, so one subscriber can handle both tasks'
                // completions.
                listener.onNext(BluetoothFragment.ClearedSignal.INSTANCE);
            }
            super.onSuccess(param);
        }
    }
}
