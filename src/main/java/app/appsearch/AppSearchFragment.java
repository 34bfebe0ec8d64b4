/*
 * Fills the apps page. The fragment builds its component from an activity module and its own view
 * module, injects itself, and names AppSearchBase as its state class. Loading runs storeApps on an
 * I/O thread. storeApps lists the launcher activities and writes each package not yet stored as a
 * new item. Errors go to onError, and the disposable is handed to addSubscriptions.
 */
package app.appsearch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import app.di.ActivityModule;
import app.model.StageItem;
import app.shareitems.ContactSearchFragment;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

/**
 * The apps page of the set-items host: the launcher apps, each stored as an "app_" item.
 */
public final class AppSearchFragment extends ContactSearchFragment<AppSearchViewModel, AppSearchBinding, AppSearchBase> {

    @Override
    public AppSearchBinding createInjector(Bundle bundle) {
        return AppSearchComponent.builder().appModule(new ActivityModule(requireActivity()))
                .viewModule(new AppSearchModule(this)).build();
    }

    @Override
    public void inject(AppSearchBinding injector) {
        injector.inject(this);
    }

    /**
     * Load errors end here and are dropped, so nothing is shown or retried when storing fails.
     */
    @Override
    public void onError(Throwable error) {
    }

    @Override
    public Class getStateClass() {
        return AppSearchBase.class;
    }

    /**
     * Stores, off the main thread, each launcher app that is not stored yet; the list's query
     * shows them as they come.
     */
    @Override
    public void loadItems() {
        PackageManager packageManager = requireActivity().getPackageManager();
        Disposable disposable = Completable.fromAction(() -> storeApps(packageManager))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> { }, this::onError);
        addSubscriptions(new Disposable[]{disposable});
    }

    static void storeApps(PackageManager packageManager) {
        // storeApps runs off the main thread, so it opens its own Realm instance on the calling
        // thread; the finally block closes that instance even when a query or a write throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo app : packageManager.queryIntentActivities(launcher, 0)) {
                String itemId = "app_" + app.activityInfo.packageName;
                // Each package is keyed as "app_" plus its package name, and a package whose key
                // already matches an item's itemId is skipped, so a repeated load adds only
                // packages not stored before.
                if (realm.where(StageItem.class).equalTo("itemId", itemId).findFirst() != null) continue;
                StageItem item = new StageItem();
                item.setType("app_");
                item.setName(itemId);
                item.setSource(app.activityInfo.packageName);
                item.setLabel(String.valueOf(app.activityInfo.applicationInfo.loadLabel(packageManager)));
                // Each new item is written in its own transaction, so items committed before a
                // later failure stay stored.
                realm.executeTransaction(r -> r.copyToRealm(item));
            }
        } finally {
            realm.close();
        }
    }
}
