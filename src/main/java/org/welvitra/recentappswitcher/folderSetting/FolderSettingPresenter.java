package org.welvitra.recentappswitcher.folderSetting;

import c9.c_2;
import app.folder.FolderStore;
import io.realm.OrderedRealmCollection;
import io.realm.m0_2;
import app.model.Record;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.ListState;

/**
 * Presenter for the folder setting view. Every view event is wired in bindView and kept through
 * addSubscription.
 */
public class FolderSettingPresenter extends BasePresenter {


    public FolderSettingPresenter(FolderStore callback) {
        super(callback);
    }

    @Override
    public void attachView(BaseView v) {
        // The view passed in must implement FolderSettingPresenter.View, or the cast throws.
        bindView((FolderSettingPresenter.View) v);
    }


    public void bindView(final FolderSettingPresenter.View v) {
        // The base attach runs first. The items are read only after loadFolder has been called.
        super.attachView(v);
        ((FolderStore)callback).loadFolder();


        v.setFolders(((FolderStore)callback).getItems());

        addSubscription(v.observeCloseClicks().C(click -> {
            v.dismiss();
        }));

        addSubscription(v.observeSaveClicks().C(save -> {
            v.navigateBack();
        }));

        addSubscription(v.observeEditClicks().C(edit -> {
            v.openEditor();
        }));

        addSubscription(v.observeDeleteClicks().C(delete -> {
            v.deleteFolder();
        }));

        addSubscription(v.observeDeleteRequests().C(deleteRequest -> {
            v.confirmDelete();
        }));

        addSubscription(v.observeAddClicks().C(add -> {
            v.showAddDialog();
        }));

        addSubscription(v.observeItemClicks()
                .C(has -> {
                    ListState.ItemSelection selection = (ListState.ItemSelection) has;
                    // A null selection is ignored. The store is moved before the view, so both are
                    // updated with the same origin and current.
                    if (selection == null) return;
                    ((FolderStore)callback).moveItem(selection.origin, selection.current);
                    v.moveItem(selection.origin, selection.current);

                }));

        // A drop takes the last known pointer position before it is checked against the delete area.
        addSubscription(v.observeSelectionChange()
                .I(v.observePosition(), (range, position) -> {
                        ListState.ItemDrop drop = (ListState.ItemDrop) range;
                        int[] point = ((ListState.ListSnapshot) position).point;
                        drop.x = point[0];
                        drop.y = point[1];
                        return drop;
                })
                .C(range -> {
                    ListState.ItemDrop drop = (ListState.ItemDrop) range;
                    // An item is removed only when it is dropped inside the area. Either way,
                    // progress is hidden and the folders are refreshed from the store.
                    if (v.isInsideArea(drop.x, drop.y)) {
                        ((FolderStore)callback).removeItem(drop.position);
                        v.removeFolder(drop.position);
                    }
                    v.setProgressVisible(false);
                    v.updateFolders(((FolderStore)callback).getRealm(), ((FolderStore)callback).getFolder());
                }));

        addSubscription(v.observePosition().C(position -> {
            int[] point = ((ListState.ListSnapshot) position).point;
            // Every pointer move shows progress and enables save only while the point is inside
            // the area.
            v.setProgressVisible(true);
            v.setSaveEnabled(v.isInsideArea(point[0], point[1]));
        }));

        addSubscription(v.observeReloads().C(reload -> {
            v.updateFolders(((FolderStore)callback).getRealm(), ((FolderStore)callback).getFolder());
        }));

    }

    public interface View extends BaseView {

        c_2 observeItemClicks();

        void moveItem(int origin, int current);

        c_2 observeSaveClicks();

        void navigateBack();

        c_2 observeDeleteRequests();


        c_2 observeAddClicks();

        c_2 observePosition();

        boolean isInsideArea(float x, float y);

        void setSaveEnabled(boolean enabled);

        c_2 observeReloads();

        c_2 observeSelectionChange();

        c_2 observeDeleteClicks();

        c_2 observeEditClicks();

        c_2 observeCloseClicks();


        void setFolders(OrderedRealmCollection folders);

        void updateFolders(m0_2 folders, Record record);

        void showAddDialog();

        void dismiss();

        void removeFolder(int position);

        void setProgressVisible(boolean visible);

        void openEditor();

        void deleteFolder();

        void confirmDelete();
    }
}
