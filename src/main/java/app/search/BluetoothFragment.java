/*
 * Loading items runs Utility.generateActionItems on the default Realm in a background task. On API
 * 31 and later it also asks for the Bluetooth connect permission when that permission is missing.
 * The nested task reports completion to an optional processor with a single-value marker, and
 * CacheClearFragment reuses that marker.
 */
package app.search;

import io.reactivex.processors.PublishProcessor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import app.di.ActivityModule;
import org.welvitra.recentappswitcher.Utility;
import app.injection.CircleFavoriteComponent;
import app.injection.CircleFavoriteListModule;
import app.mvp.BaseFragment;
import app.task.BackgroundTask;

import io.realm.Realm;

public class BluetoothFragment extends BaseFragment {

    @Override
    protected void inject() {
        CircleFavoriteComponent.builder().setModule(new ActivityModule((Context) requireActivity())).setCircleFavoriteListModule(new CircleFavoriteListModule(this)).build().inject(this);
    }

    @Override
    public void loadItems() {
        // The listener is null here, so completion emits nothing. The task starts before the
        // permission check and does not wait for it.
        new ResetCacheTask(new WeakReference(getActivity()), null).execute();

        if (Build.VERSION.SDK_INT >= 31) {
            // The request is made only when the permission is not granted; request code 2
            // identifies the result in the activity's permission callback.
            if (ContextCompat.checkSelfPermission(requireActivity(),android.Manifest.permission.BLUETOOTH_CONNECT)!= PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(requireActivity(),new String[]{android.Manifest.permission.BLUETOOTH_CONNECT},2);

            }
        }
    }

    /**
     * Single-value marker pushed to listeners when a task finishes; it carries no data.
     */
    enum ClearedSignal {
        INSTANCE;
    }

    public static class ResetCacheTask extends BackgroundTask {
        /**
         * Weak, so a task that outlives the activity does not keep it reachable; it is handed on
         * to generateActionItems.
         */
        WeakReference contextRef;
        /**
         * Optional; null turns off the completion signal.
         */
        PublishProcessor listener;

        @Override
        protected Object doInBackground(Object o) {
            // The parameter is cast to Void, so only null can be passed without a
            // ClassCastException.
            return clearCacheInBackground((Void) o);
        }

        @Override
        protected void onSuccess(Object result) {
            onCacheCleared((Void) result);
        }

        @Override
        protected void onError(Exception e) {
        }

        public ResetCacheTask(WeakReference context, PublishProcessor listener) {
            this.contextRef = context;
            this.listener = listener;
        }

        protected Void clearCacheInBackground(Void param) {
            // The Realm is opened on the worker thread and closed in finally, so it is released
            // even if generation throws.
            Realm realm = Realm.getDefaultInstance();
            try {
                Utility.generateActionItems(realm, this.contextRef);
            } finally {
                realm.close();
            }
            return null;
        }

        protected void onCacheCleared(Void param) {
            // The signal goes out before the base class's success handling runs.
            PublishProcessor listener = this.listener;
            if (listener != null) {
                listener.onNext(ClearedSignal.INSTANCE);
            }
            super.onSuccess(param);
        }
    }


}
