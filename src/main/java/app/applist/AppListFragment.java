/*
 * An app-list folder dialog. newInstance packs a slot id into the fragment's arguments. initialize
 * builds a Dagger component from the hosting activity and this fragment, then injects the
 * fragment. resetView starts a package-info task over the activity's PackageManager.
 */
package app.applist;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.appsearch.PackageTasks;

import app.injection.DaggerMainComponent;
import app.injection.ListModule;
import app.di.ActivityModule;

import app.folder2.FolderDialog;

public class AppListFragment extends FolderDialog {


    /**
     * The slot id is stored in the arguments Bundle under the key "slotId". Android keeps fragment
     * arguments when it re-creates a fragment through its no-argument constructor.
     */
    public static AppListFragment newInstance(String slotId ) {
        Bundle b = new Bundle();
        b.putString("slotId", slotId);

        AppListFragment frag = new AppListFragment();
        frag.setArguments(b);
        return frag;
    }


    @Override
    protected void initialize() {

        // requireNonNull throws NullPointerException if the fragment has no activity at this
        // point. ListModule receives this fragment and the slotId field as it stands when this
        // runs.
        DaggerMainComponent.builder()
                .setAppModule(new ActivityModule((Context)
                        Objects.requireNonNull(getActivity()))).setListModule(new ListModule(this, slotId)).build().inject(this);
    }

    @Override
    public void resetView() {
        // The task gets only a weak reference, so it does not keep the PackageManager reachable by
        // itself.
        PackageManager packageManager = Objects.requireNonNull(getActivity()).getPackageManager();
        (new PackageTasks.PackageInfoTask(new WeakReference<>(packageManager))).start();
    }

}
