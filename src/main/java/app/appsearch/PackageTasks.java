package app.appsearch;

import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;

/**
 * Background tasks over the installed packages.
 */
public final class PackageTasks {
    private PackageTasks() {
    }

    /**
     * Stores, on its own thread, each launcher app that is not stored yet as an "app_" item, as the
     * apps page does. Nothing is done once the package manager is gone.
     */
    public static class PackageInfoTask extends Thread {
        private final WeakReference<PackageManager> packageManagerRef;

        public PackageInfoTask(WeakReference<PackageManager> packageManagerRef) {
            this.packageManagerRef = packageManagerRef;
        }

        @Override
        public void run() {
            PackageManager packageManager = packageManagerRef.get();
            if (packageManager != null) AppSearchFragment.storeApps(packageManager);
        }
    }
}
