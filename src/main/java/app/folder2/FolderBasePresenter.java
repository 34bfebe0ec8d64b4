/*
 * Drives a folder-picker screen backed by Realm. It loads a result list for the view and tracks
 * which items belong to the folder record for slotId, keeping both on screen in sync. attachView
 * runs bindView, which first resolves the folder's item list, then shows results and subscribes to
 * the view's selection and query streams. Selection clicks toggle membership inside a write
 * transaction, and query text reloads filtered results. detachView removes the change listeners it
 * holds before closing the Realm opened at construction.
 */
package app.folder2;

import android.util.Log;

import app.model.Record;
import app.model.StageItem;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.PresenterLifecycle;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

public abstract class FolderBasePresenter extends BasePresenter {
    private static final String TAG = "a";
    /**
     * Static, so the last title set by any presenter instance is what every instance returns.
     */
    public static String title = "";
    /**
     * Opened when the presenter is constructed and closed in detachView; every query and
     * transaction here goes through it.
     */
    protected Realm realm = Realm.getDefaultInstance();
    /**
     * Holds the current query result, from loadResults or the latest loadFilteredResults; only
     * this one keeps a change listener.
     */
    protected RealmResults results;
    protected String slotId;
    /**
     * The folder record's item list; it stays null when no matching folder record exists, which
     * turns selection clicks into no-ops.
     */
    protected RealmList selectedItems;

    /**
     * Either loader may return null; the presenter then skips showing and listening to that
     * result.
     */
    protected abstract RealmResults loadFilteredResults();

    protected abstract RealmResults loadResults();

    public FolderBasePresenter(PresenterLifecycle presenterLifecycle, String str) {
        super(presenterLifecycle);
        this.slotId = str;
    }

    static String getTag() {
        return TAG;
    }

    @Override
    public void attachView(BaseView baseView) {
        bindView((FolderView) baseView);
    }

    @Override
    public void detachView() {
        // Listeners are removed before the Realm is closed so none fire against it afterwards.
        super.detachView();
        RealmResults currentResults = this.results;
        if (currentResults != null) {
            currentResults.removeAllChangeListeners();
        }
        RealmList currentSelection = this.selectedItems;
        if (currentSelection != null) {
            currentSelection.removeAllChangeListeners();
        }
        this.realm.close();
    }

    protected void bindView(final FolderView folderView) {
        super.attachView(folderView);
        folderView.resetView();
        // Runs before loadResults so selectedItems is already set for the first showResults call.
        observeFolder();
        this.results = loadResults();
        if (this.results != null) {
            folderView.showResults(this.results, this.selectedItems);
            this.results.addChangeListener(new RealmChangeListener<RealmResults>() {
                @Override
                public void onChange(RealmResults changedResults) {
                    // Empty updates are ignored, so the loading state and the shown list stay as
                    // they are until a non-empty result arrives.
                    if (changedResults.size() > 0) {
                        folderView.setLoading(false);
                        folderView.showResults(changedResults, FolderBasePresenter.this.selectedItems);
                    }
                }
            });
        }
        addSubscription(folderView.getSelectionSubject().subscribe(new Consumer<StageItem>() {
            @Override
            public void accept(final StageItem stageItem) {
                // RealmList changes must happen in a write transaction; the folder list's own
                // listener then triggers refresh.
                FolderBasePresenter.this.realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Log.e(FolderBasePresenter.getTag(), "execute: set item " + stageItem.getItemId());
                        if (FolderBasePresenter.this.selectedItems == null) {
                            return;
                        }
                        // Toggle: an item already in the folder is removed, otherwise it is
                        // appended, and a toast reports which.
                        if (!FolderBasePresenter.this.selectedItems.contains(stageItem)) {
                            FolderBasePresenter.this.selectedItems.add(stageItem);
                            folderView.showToast(stageItem.getName() + " - ADD");
                            return;
                        }
                        FolderBasePresenter.this.selectedItems.remove(stageItem);
                        folderView.showToast(stageItem.getName() + " - REMOVE");
                    }
                });
            }
        }));
        // Debounce keeps only the last text after 50 ms of quiet, e.g. typing 'a' then 'ab' within
        // 40 ms reloads once, for 'ab'; debounce emits on another scheduler, so items move back to
        // the main thread before Realm is touched.
        addSubscription(folderView.getQuerySubject().debounce(50L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String str) {
                FolderBasePresenter.this.setTitle(str);
                // Drops the old query's listener so a superseded result can no longer redraw the
                // view.
                if (FolderBasePresenter.this.results != null) {
                    FolderBasePresenter.this.results.removeAllChangeListeners();
                }
                FolderBasePresenter.this.results = FolderBasePresenter.this.loadFilteredResults();
                if (FolderBasePresenter.this.results != null) {
                    folderView.showResults(FolderBasePresenter.this.results, FolderBasePresenter.this.selectedItems);
                    FolderBasePresenter.this.results.addChangeListener(new RealmChangeListener<RealmResults>() {
                        @Override
                        public void onChange(RealmResults changedResults) {
                            if (changedResults.size() > 0) {
                                folderView.setLoading(false);
                                folderView.showResults(changedResults, FolderBasePresenter.this.selectedItems);
                            }
                        }
                    });
                }
            }
        }));
    }

    private void observeFolder() {
        Record record = this.realm.where(Record.class).equalTo("slotId", this.slotId).findFirst();
        // Only a record whose type is exactly folder_ supplies the selection list; findFirst takes
        // the first match if several share the slotId.
        if (record != null && record.getType().equals("folder_")) {
            this.selectedItems = record.getItems();
            // Any change to folder membership, such as a toggle from the selection stream, makes
            // the view redraw.
            this.selectedItems.addChangeListener(new RealmChangeListener<RealmList>() {
                @Override
                public void onChange(RealmList changedItems) {
                    ((FolderView) FolderBasePresenter.this.view).refresh();
                }
            });
        }
    }

    public void setTitle(String str) {
        title = str;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Contract the presenter drives: two processors carry queries and clicks in, while the other
     * methods push results, loading state and messages out.
     */
    public interface FolderView extends BaseView {
        PublishProcessor getQuerySubject();

        PublishProcessor getSelectionSubject();

        void refresh();

        void setLoading(boolean z);

        void showResults(OrderedRealmCollection orderedRealmCollection, RealmList selectedItems);

        void showToast(String str);

        void resetView();
    }
}
