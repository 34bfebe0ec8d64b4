package org.welvitra.recentappswitcher.folderSetting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionFragment;
import app.applist.AppListFragment;
import app.contacts.list.ContactListFragment;
import app.di.ActivityModule;
import app.folder2.FolderDialog;
import app.ids.CombinedPreferences;
import app.ids.RealmHelper;
import app.ids.StringResIds;
import app.injection.FolderSettingComponent;
import app.injection.FolderSettingModule;
import app.model.Record;
import app.mvp.BaseActivity;
import app.mvp.ListState;
import app.mvp.Refreshable;
import app.shortcut.ShortcutPickerFragment;
import app.shortcut.list.RealmIconAdapter;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.processors.PublishProcessor;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import org.welvitra.recentappswitcher.R;

/**
 * The folder editor for the folder slot whose id it is started with: the folder's items in their
 * order. A long press drags an item onto another place to move it, or onto the area at the bottom
 * to remove it. The title row renames the folder, opens the add-to-folder dialogs ("+"), deletes
 * the folder and closes. The presenter stores every change through its FolderStore.
 */
public class FolderSettingView extends BaseActivity implements FolderSettingPresenter.View, Refreshable {
    private static final String EXTRA_SLOT_ID = "slotId";
    /** The request code ContactListFragment asks for the contacts permission with. */
    private static final int CONTACTS_PERMISSION_REQUEST = 121;
    private static final String[] ADD_DIALOG_TAGS = {"addApps", "addActions", "addContacts", "addShortcuts"};

    RealmIconAdapter iconAdapter;
    CombinedPreferences menuListener;

    private String slotId;
    private Realm realm;
    private Record folder;
    private TextView titleView;
    private View removeArea;

    private final PublishProcessor itemClicks = PublishProcessor.create();
    private final PublishProcessor saveClicks = PublishProcessor.create();
    private final PublishProcessor deleteRequests = PublishProcessor.create();
    private final PublishProcessor addClicks = PublishProcessor.create();
    private final PublishProcessor positions = PublishProcessor.create();
    private final PublishProcessor reloads = PublishProcessor.create();
    private final PublishProcessor drops = PublishProcessor.create();
    private final PublishProcessor deleteClicks = PublishProcessor.create();
    private final PublishProcessor editClicks = PublishProcessor.create();
    private final PublishProcessor closeClicks = PublishProcessor.create();

    public static Intent newIntent(Context context, String slotId) {
        return new Intent(context, FolderSettingView.class).putExtra(EXTRA_SLOT_ID, slotId);
    }

    @Override
    protected void injectDependencies() {
        slotId = getIntent().getStringExtra(EXTRA_SLOT_ID);
        FolderSettingComponent.newBuilder()
                .appComponent(new ActivityModule(this))
                .module(new FolderSettingModule(this, slotId))
                .build()
                .inject(this);
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.folder_setting);
        titleView = findViewById(R.id.folder_setting_title);
        removeArea = findViewById(R.id.folderRemoveArea);
        RecyclerView recyclerView = findViewById(R.id.folderItems);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(iconAdapter);
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(recyclerView);
        findViewById(R.id.folderRename).setOnClickListener(view -> editClicks.onNext(view));
        findViewById(R.id.folderAdd).setOnClickListener(view -> addClicks.onNext(view));
        findViewById(R.id.folderDelete).setOnClickListener(view -> deleteRequests.onNext(view));
        findViewById(R.id.folderClose).setOnClickListener(view -> closeClicks.onNext(view));
    }

    /**
     * The presenter is attached by now; the first reload hands the view its folder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reloads.onNext(Boolean.TRUE);
    }

    @Override
    public void onBackPressed() {
        saveClicks.onNext(Boolean.TRUE);
    }

    /** An add dialog was closed: the folder is shown again as stored. */
    @Override
    public void refresh() {
        reloads.onNext(Boolean.TRUE);
    }

    /**
     * Once contacts may be read, the open contacts dialog loads them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CONTACTS_PERMISSION_REQUEST || grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) return;
        Object dialog = getSupportFragmentManager().findFragmentByTag(ADD_DIALOG_TAGS[2]);
        if (dialog instanceof FolderDialog) ((FolderDialog) dialog).resetView();
    }

    @Override
    public void closeRealm() {
    }

    @Override
    public void onDataCleared() {
    }

    @Override
    public void clear() {
    }

    @Override
    public PublishProcessor observeItemClicks() {
        return itemClicks;
    }

    @Override
    public void moveItem(int origin, int current) {
        iconAdapter.notifyItemMoved(origin, current);
    }

    @Override
    public PublishProcessor observeSaveClicks() {
        return saveClicks;
    }

    @Override
    public void navigateBack() {
        finish();
    }

    @Override
    public PublishProcessor observeDeleteRequests() {
        return deleteRequests;
    }

    @Override
    public PublishProcessor observeAddClicks() {
        return addClicks;
    }

    @Override
    public PublishProcessor observePosition() {
        return positions;
    }

    /**
     * Whether the point (on the screen) lies on the remove area.
     */
    @Override
    public boolean isInsideArea(float x, float y) {
        int[] location = new int[2];
        removeArea.getLocationOnScreen(location);
        return x >= location[0] && x <= location[0] + removeArea.getWidth()
                && y >= location[1] && y <= location[1] + removeArea.getHeight();
    }

    /**
     * The remove area darkens while the dragged item is over it.
     */
    @Override
    public void setSaveEnabled(boolean enabled) {
        removeArea.setActivated(enabled);
        removeArea.setBackgroundColor(getColor(enabled ? R.color.folder_remove_area_active : R.color.folder_remove_area));
    }

    @Override
    public PublishProcessor observeReloads() {
        return reloads;
    }

    @Override
    public PublishProcessor observeSelectionChange() {
        return drops;
    }

    @Override
    public PublishProcessor observeDeleteClicks() {
        return deleteClicks;
    }

    @Override
    public PublishProcessor observeEditClicks() {
        return editClicks;
    }

    @Override
    public PublishProcessor observeCloseClicks() {
        return closeClicks;
    }

    @Override
    public void setFolders(OrderedRealmCollection folders) {
        iconAdapter.updateData(folders);
    }

    /**
     * Shows the folder as stored: its label, its items, and its icon redrawn from them.
     */
    @Override
    public void updateFolders(Realm folders, Record record) {
        realm = folders;
        folder = record;
        titleView.setText(record.getLabel() != null ? record.getLabel() : getString(R.string.folder_setting_title));
        iconAdapter.notifyDataSetChanged();
        RealmHelper.showFolderItems(record, folders, this, null);
    }

    /**
     * Lists what can be added; each choice opens its dialog on this folder.
     */
    @Override
    public void showAddDialog() {
        CharSequence[] kinds = {getString(StringResIds.appsTab), getString(StringResIds.searchTab),
                getString(StringResIds.contactsTab), getString(StringResIds.shortcutsTab)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.folder_add_title)
                .setItems(kinds, (dialog, which) -> {
                    FolderDialog add = which == 0 ? AppListFragment.newInstance(slotId)
                            : which == 1 ? ActionFragment.newInstance(slotId)
                            : which == 2 ? ContactListFragment.newInstance(slotId)
                            : ShortcutPickerFragment.newInstance(slotId);
                    add.show(getSupportFragmentManager(), ADD_DIALOG_TAGS[which]);
                })
                .create().show();
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public void removeFolder(int position) {
        iconAdapter.notifyItemRemoved(position);
    }

    /**
     * The remove area shows while an item is dragged.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        removeArea.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (!visible) setSaveEnabled(false);
    }

    /**
     * Renames the folder; an empty name keeps the old one.
     */
    @Override
    public void openEditor() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(StringResIds.folderRename)
                .customView(R.layout.folder_name, false)
                .positiveText(StringResIds.save)
                .onPositive((shown, which) -> {
                    String label = ((EditText) shown.getCustomView().findViewById(R.id.folderName)).getText().toString().trim();
                    if (label.isEmpty()) return;
                    realm.executeTransaction(r -> folder.setTag(label));
                    titleView.setText(label);
                })
                .show();
        ((EditText) dialog.getCustomView().findViewById(R.id.folderName)).setText(folder.getLabel());
    }

    /**
     * The delete is confirmed: the slot becomes empty, and the editor closes.
     */
    @Override
    public void deleteFolder() {
        realm.executeTransaction(r -> {
            folder.getItems().clear();
            folder.setRawData(null);
            folder.setType("null_");
        });
        finish();
    }

    @Override
    public void confirmDelete() {
        new MaterialDialog.Builder(this)
                .content(R.string.folder_delete_confirm)
                .positiveText(StringResIds.ok)
                .onPositive((dialog, which) -> deleteClicks.onNext(Boolean.TRUE))
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * A long press drags an item, reported as ListState reports the grid's drags (the centre on
     * the screen, the drop), except that each place it passes over moves it one step at once, so a
     * drag has no start marker.
     */
    private class DragCallback extends ListState {
        DragCallback() {
            super(itemClicks, drops, positions);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            ListState.ItemSelection selection = new ListState.ItemSelection();
            selection.fromPosition = viewHolder.getAdapterPosition();
            selection.toPosition = target.getAdapterPosition();
            itemClicks.onNext(selection);
            return true;
        }
    }
}
