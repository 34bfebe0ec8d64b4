/*
 * Dialog that lists every activity able to create a launcher shortcut and turns the user's pick
 * into a StageItem. resetView asks PackageManager for ACTION_CREATE_SHORTCUT handlers and fills
 * adapter2. A click starts the chosen handler with request code 1. onActivityResult then builds
 * the item through RealmHelper and emits it on selectionSubject, or shows a toast if building
 * fails. The Realm opened with the fragment is closed in clear().
 */
package app.shortcut;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.di.ActivityModule;
import app.folder2.FolderDialog;
import app.ids.RealmHelper;
import app.injection.WidgetComponent;
import app.injection.WidgetModule2;
import app.model.StageItem;
import app.shortcut.list.ResolveInfoAdapter;

import io.realm.Realm;

import java.util.List;

import io.reactivex.functions.Consumer;

public class ShortcutPickerFragment extends FolderDialog {

    private List activities;
    /**
     * Set on each click, then replaced in onActivityResult by the adapter's saved ResolveInfo.
     */
    private ResolveInfo selectedActivity;

    // PackageManager contains references to activities, services, etc
    private PackageManager packageManager;
    ResolveInfoAdapter adapter2;
    /**
     * Opened when the fragment is constructed and closed in clear(). RealmHelper.createItem uses
     * it, so results must arrive before clear() runs.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * The slot id is kept in the arguments Bundle under the key "slotId", so it survives the
     * framework recreating the fragment.
     */
    public static ShortcutPickerFragment newInstance(String slotId) {

        Bundle args = new Bundle();
        args.putString("slotId",slotId);
        ShortcutPickerFragment fragment = new ShortcutPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize(){
        WidgetComponent.newBuilder()
                .appComponent(new ActivityModule(requireActivity()))
                .module(new WidgetModule2(this, slotId))
                .build()
                .inject(this);
    }

    @Override
    public void clear() {
        super.clear();
        realm.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call in the click handler, and any
        // other code or a non-OK result is ignored. packageManager is assigned in resetView, so
        // resetView must have run before a result arrives.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            selectedActivity = adapter2.getSavedResolveInfo();
            StageItem item = RealmHelper.createItem(selectedActivity, packageManager, realm, data);
            // If createItem returns null, nothing is emitted and only a short toast is shown.
            if (item != null) {
                selectionSubject.onNext(item);
            } else {
                Toast.makeText(requireActivity(), "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Populate list
        binding.recyclerView.setAdapter(adapter2);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        adapter2.getItemClickRelay().subscribe(new Consumer<ResolveInfo>() {
            @Override
            public void accept(ResolveInfo activity) {
                selectedActivity = activity;
                ActivityInfo activityInfo = selectedActivity.activityInfo;
                // An explicit component sends the intent to exactly the clicked activity instead
                // of letting the system choose.
                ComponentName comp = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setComponent(comp);
                startActivityForResult(intent,1);
            }
        });

        // Clears the loading state once the list adapter, layout manager and click handler are set
        // up.
        setLoading(false);
    }

    @Override
    @SuppressLint("QueryPermissionsNeeded")
    public void resetView() {
        // Fetch all possible activities capable of creating a shortcut
        Intent createShortcutIntent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        // Each call reads the PackageManager again and keeps it for onActivityResult. Flags of 0
        // apply no extra filtering to the matching activities.
        packageManager = requireActivity().getPackageManager();
        activities = packageManager.queryIntentActivities(createShortcutIntent, 0);
        // Populate list
        adapter2.setResolveInfos(activities);
    }


}
