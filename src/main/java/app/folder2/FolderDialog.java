/*
 * Dialog implementation of FolderView: it shows a searchable list in a RecyclerView and forwards
 * item clicks and each search keystroke to the presenter through processors. It renders whatever
 * results and folder selection the presenter sends back. The adapter must be injected by
 * FolderDialogBinder before the view is created, and the binding lives from createContentView
 * until onDestroy.
 */
package app.folder2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.SearchListBinding;
import app.mvp.BaseDialogFragment;
import app.mvp.Refreshable;
import app.shortcut.list.AppListAdapter2;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;

import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

import app.model.StageItem;

public abstract class FolderDialog extends BaseDialogFragment<FolderBasePresenter> implements FolderBasePresenter.FolderView {
    protected AppListAdapter2 adapter;
    protected SearchListBinding binding;
    protected String slotId;
    protected PublishProcessor selectionSubject = PublishProcessor.create();
    protected PublishProcessor resultSubject = PublishProcessor.create();
    protected PublishProcessor querySubject = PublishProcessor.create();

    @Override
    public void onCreate(Bundle bundle) {
        // requireArguments throws if the dialog has no arguments; a missing slotId key yields
        // null.
        this.slotId = requireArguments().getString("slotId");
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The hosting activity must implement Refreshable, or this cast throws; it is told to
        // refresh once the dialog closes.
        if (getActivity() != null) {
            ((Refreshable) getActivity()).refresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // adapter is null unless FolderDialogBinder.bindAdapter ran first.
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter.clickEvents().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object stageItem) {
                // Clicks go to selectionSubject, which the presenter subscribes to in order to
                // toggle folder membership.
                FolderDialog.this.selectionSubject.onNext(stageItem);
            }
        });
        this.binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String str) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String str) {
                // Every keystroke is emitted and the presenter debounces them; returning false
                // leaves the default SearchView handling in place.
                FolderDialog.this.querySubject.onNext(str);
                return false;
            }
        });
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.binding = SearchListBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRootView();
    }

    @Override
    public PublishProcessor getSelectionSubject() {
        return this.selectionSubject;
    }

    @Override
    public void showToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refresh() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean z) {
        // INVISIBLE rather than GONE keeps the bar's layout space.
        this.binding.progressBar.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showResults(OrderedRealmCollection orderedRealmCollection, RealmList selectedItems) {
        // Items and folder are both set before one full notifyDataSetChanged redraw.
        this.adapter.setItems(orderedRealmCollection);
        this.adapter.setFolder(selectedItems);
        refresh();
    }

    @Override
    public PublishProcessor getQuerySubject() {
        return this.querySubject;
    }
}
