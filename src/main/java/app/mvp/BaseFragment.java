/*
 * Serves as the AppsView side of AppsPresenter inside a list dialog, and each relay the presenter
 * reads is a field here. The only events this class pushes are adapter taps into clickRelay and
 * one TRUE on realmSource when the view is built. Results come back through setResults and are
 * swapped into the adapter. The adapter must be bound and setListener called before
 * createContentView runs. The loading, staging, reset, empty and content hooks do nothing in this
 * class.
 */
package app.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Record;
import app.model.StageItem;
import app.shortcut.list.RealmAppAdapter;

import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import io.realm.RealmResults;

/**
 * A dialog that lists items from Realm: the injected AppsPresenter queries them into the injected
 * adapter, and a tapped item goes to the select relay that the opener handed in, then the dialog
 * closes. Subclasses inject, and load what the list needs before it is shown.
 */
public abstract class BaseFragment extends BaseDialogFragment implements AppsPresenter.AppsView {
    /**
     * Package-private so that AdapterBinder in this package can set it; createContentView and
     * setResults use it without a null check.
     */
    RealmAppAdapter adapter;
    /**
     * Starts as a relay of its own, so getSelectRelay is not null before setListener replaces it
     * with the opener's relay.
     */
    private PublishProcessor selectRelay = PublishProcessor.create();
    private BehaviorProcessor pendingAction;
    private final PublishProcessor realmSource = PublishProcessor.create();
    private final PublishProcessor clickRelay = PublishProcessor.create();
    private final PublishProcessor queryRelay = PublishProcessor.create();
    private final PublishProcessor timerRelay = PublishProcessor.create();
    private final PublishProcessor removeRelay = PublishProcessor.create();
    private final PublishProcessor deleteRelay = PublishProcessor.create();

    /**
     * Runs from initialize, so a subclass can bind the adapter here before the content view needs
     * it.
     */
    protected abstract void inject();

    public abstract void loadItems();

    /**
     * The opener's relays: pendingAction may be null; the tapped item goes to selectRelay.
     */
    public void setListener(BehaviorProcessor pendingAction, PublishProcessor selectRelay) {
        this.pendingAction = pendingAction;
        this.selectRelay = selectRelay;
    }

    /**
     * Another name for setListener, with the same effect.
     */
    public void setSubject(BehaviorProcessor pendingAction, PublishProcessor selectRelay) {
        setListener(pendingAction, selectRelay);
    }

    @Override
    protected void initialize() {
        inject();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // Each adapter tap is forwarded into clickRelay, which the presenter reads through
        // getClickRelay.
        adapter.getItemClicked().subscribe(item -> clickRelay.onNext(item));
        // loadItems runs before the TRUE on realmSource, so whatever it loads is in place before
        // anything reading getRealmSource reacts.
        loadItems();
        realmSource.onNext(Boolean.TRUE);
        return list;
    }

    @Override
    public PublishProcessor getSelectRelay() {
        return selectRelay;
    }

    @Override
    public String getQueryText() {
        // The query text is the static AppsPresenter.query, so every instance of this dialog reads
        // the same value.
        return AppsPresenter.query;
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void setResults(RealmResults<Record> results) {
        // A raw cast: the typed RealmResults of Record is handed to updateData as a plain
        // RealmResults.
        adapter.updateData((RealmResults) results);
    }

    @Override
    public PublishProcessor getSearchRelay() {
        // This dialog has no search relay, so callers get null here.
        return null;
    }

    @Override
    public PublishProcessor getQueryRelay() {
        return queryRelay;
    }

    @Override
    public PublishProcessor getClickRelay() {
        return clickRelay;
    }

    @Override
    public PublishProcessor getTimerRelay() {
        return timerRelay;
    }

    @Override
    public PublishProcessor getRealmSource() {
        return realmSource;
    }

    @Override
    public void finish() {
        // Finishing the view only dismisses this dialog.
        dismiss();
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public BehaviorProcessor getPendingAction() {
        return pendingAction;
    }

    @Override
    public void addItem(StageItem stageItem) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void setEmpty(boolean empty) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public PublishProcessor getRemoveRelay() {
        return removeRelay;
    }

    @Override
    public PublishProcessor getDeleteRelay() {
        return deleteRelay;
    }
}
