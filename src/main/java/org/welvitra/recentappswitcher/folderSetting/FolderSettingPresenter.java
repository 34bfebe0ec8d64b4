/*
 * Presenter for the folder settings screen, backed by a FolderStore. bindView attaches the view,
 * loads the folder, gives the view its items, and subscribes to each of the view's event streams,
 * registering every subscription through addSubscription. Most clicks map straight to one view
 * action. Item moves update the store first and then the view. Pointer positions switch on
 * progress and enable save only inside the area. Drops take the latest position, remove the item
 * when it lands inside the area, and then refresh the folders. Reloads also refresh the folders.
 */
package org.welvitra.recentappswitcher.folderSetting;

import io.reactivex.processors.PublishProcessor;
import app.folder.FolderStore;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import app.model.Record;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.ListState;

public class FolderSettingPresenter extends BasePresenter {


    public FolderSettingPresenter(FolderStore callback) {
        super(callback);
    }

    @Override
    public void attachView(BaseView v) {
        // Throws ClassCastException if the view does not implement FolderSettingPresenter.View.
        bindView((FolderSettingPresenter.View) v);
    }


    public void bindView(final FolderSettingPresenter.View v) {
        // This calls the base version directly, because calling attachView here would loop back
        // through the override above.
        super.attachView(v);
        ((FolderStore)callback).loadFolder();


        // Items are read after loadFolder returns, so the view gets the folder that was just
        // loaded.
        v.setFolders(((FolderStore)callback).getItems());

        addSubscription(v.observeCloseClicks().subscribe(click -> {
            v.dismiss();
        }));

        addSubscription(v.observeSaveClicks().subscribe(save -> {
            v.navigateBack();
        }));

        addSubscription(v.observeEditClicks().subscribe(edit -> {
            v.openEditor();
        }));

        addSubscription(v.observeDeleteClicks().subscribe(delete -> {
            v.deleteFolder();
        }));

        addSubscription(v.observeDeleteRequests().subscribe(deleteRequest -> {
            v.confirmDelete();
        }));

        addSubscription(v.observeAddClicks().subscribe(add -> {
            v.showAddDialog();
        }));

        addSubscription(v.observeItemClicks()
                .subscribe(has -> {
                    ListState.ItemSelection selection = (ListState.ItemSelection) has;
                    // A null selection is ignored. Otherwise the store is reordered before the
                    // view, so both apply the same move.
                    if (selection == null) return;
                    ((FolderStore)callback).moveItem(selection.fromPosition, selection.toPosition);
                    v.moveItem(selection.fromPosition, selection.toPosition);

                }));

        // A drop takes the last known pointer position before it is checked against the delete area.
        addSubscription(v.observeSelectionChange()
                .withLatestFrom(v.observePosition(), (range, position) -> {
                        // withLatestFrom drops any drop event that arrives before observePosition
                        // has emitted once. The drop object is changed in place, so positions of
                        // {120f, 640f} give drop.x = 120 and drop.y = 640.
                        ListState.PositionRange drop = (ListState.PositionRange) range;
                        float[] point = ((ListState.ListSnapshot) position).positions;
                        drop.x = point[0];
                        drop.y = point[1];
                        return drop;
                })
                .subscribe(range -> {
                    ListState.PositionRange drop = (ListState.PositionRange) range;
                    // Only a drop inside the area removes the slot, from the store first and then
                    // from the view. Progress is hidden and the folders refreshed in either case.
                    if (v.isInsideArea(drop.x, drop.y)) {
                        ((FolderStore)callback).removeItem(drop.slot);
                        v.removeFolder(drop.slot);
                    }
                    v.setProgressVisible(false);
                    v.updateFolders(((FolderStore)callback).getRealm(), ((FolderStore)callback).getFolder());
                }));

        addSubscription(v.observePosition().subscribe(position -> {
            float[] point = ((ListState.ListSnapshot) position).positions;
            v.setProgressVisible(true);
            // Each position update shows progress, and the drop handler hides it again. Save is
            // enabled only while the point is inside the area.
            v.setSaveEnabled(v.isInsideArea(point[0], point[1]));
        }));

        addSubscription(v.observeReloads().subscribe(reload -> {
            // A reload re-reads both the realm and the current folder from the store.
            v.updateFolders(((FolderStore)callback).getRealm(), ((FolderStore)callback).getFolder());
        }));

    }

    /**
     * Each observe method returns a PublishProcessor, which does not replay. Events emitted before
     * bindView subscribes are never seen.
     */
    public interface View extends BaseView {

        PublishProcessor observeItemClicks();

        void moveItem(int origin, int current);

        PublishProcessor observeSaveClicks();

        void navigateBack();

        PublishProcessor observeDeleteRequests();


        PublishProcessor observeAddClicks();

        /**
         * The positions array of each emitted ListSnapshot is read with x at index 0 and y at
         * index 1, so it needs at least two entries.
         */
        PublishProcessor observePosition();

        boolean isInsideArea(float x, float y);

        void setSaveEnabled(boolean enabled);

        PublishProcessor observeReloads();

        PublishProcessor observeSelectionChange();

        PublishProcessor observeDeleteClicks();

        PublishProcessor observeEditClicks();

        PublishProcessor observeCloseClicks();


        void setFolders(OrderedRealmCollection folders);

        void updateFolders(Realm folders, Record record);

        void showAddDialog();

        void dismiss();

        void removeFolder(int position);

        void setProgressVisible(boolean visible);

        void openEditor();

        void deleteFolder();

        void confirmDelete();
    }
}
