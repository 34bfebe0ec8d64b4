/*
 * List dialog that shows app items and lets the user search them and toggle them with a click,
 * acting as the view for AppListPresenter. initialize builds the injection component, which
 * supplies the adapter. onViewCreated then attaches that adapter to the RecyclerView and turns
 * adapter clicks and search text into events on two PublishProcessors. The presenter subscribes to
 * those processors and calls back into showResults, refreshList, setProgressVisible and
 * hideKeyboard. The view binding exists from createContentView until onDestroy, and the adapter
 * must be injected before onViewCreated.
 */
package app.list;

import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.appsearch.PackageTasks;
import app.binding.SearchListBinding;
import app.di.ActivityModule;
import app.injection.AppListModule;
import app.injection.SwitcherComponent;
import app.model.StageItem;
import app.mvp.BaseDialogFragment;
import app.shortcut.list.AppListAdapter2;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;

import java.lang.ref.WeakReference;

public class AppListFragment extends BaseDialogFragment<AppListPresenter> implements AppListPresenter.AppListView {

    // Injects
    protected AppListAdapter2 adapter;

    // Views
    protected SearchListBinding binding;

    // data
    protected PublishProcessor<StageItem> itemClicks = PublishProcessor.create();
    /**
     * PublishProcessor keeps no past values, so queries typed before the presenter subscribes are
     * dropped.
     */
    protected PublishProcessor<String> searchQueries = PublishProcessor.create();

    public static AppListFragment newInstance() {
        // The arguments bundle is empty; it is still set so the fragment has a non-null arguments
        // Bundle.
        Bundle args = new Bundle();
        AppListFragment fragment = new AppListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
        // Fills the injected fields, including adapter, before the content view is created or
        // bound.
        SwitcherComponent.newBuilder()
                .appComponent(new ActivityModule(requireActivity()))
                .module(new AppListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = SearchListBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void loadPackages() {
        // The package manager is passed through a WeakReference so the task does not keep it
        // reachable on its own.
        new PackageTasks.PackageInfoTask(new WeakReference<>(requireActivity().getPackageManager()))
                .start();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden progress bar takes up no layout space.
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public PublishProcessor<String> getSearchQueries() {
        return searchQueries;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding in onDestroy so the fragment does not keep the inflated views after it
        // is destroyed.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on adapter having been set by initialize; a null adapter would leave the list
        // empty.
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each click object is cast to StageItem and republished, so a click object of any other
        // type throws ClassCastException here.
        adapter.clickEvents().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object item) {
                itemClicks.onNext((StageItem) item);
            }
        });

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false lets SearchView handle submit as usual; filtering runs only from
                // text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every edit, including clearing to an empty string, is emitted; the presenter
                // debounces these and treats empty text as no filter.
                searchQueries.onNext(newText);
                return false;
            }
        });
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus can be null when no view in the window has focus, and then there is no
        // window token to hide the keyboard from.
        if (requireActivity().getCurrentFocus() != null) {
            IBinder token = requireActivity().getCurrentFocus().getWindowToken();
            if (token != null && imm != null) {
                imm.hideSoftInputFromWindow(token, 0);
            }
        }
    }

    @Override
    public PublishProcessor<StageItem> getItemClicks() {
        return itemClicks;
    }

    @Override
    public void showResults(OrderedRealmCollection matchingApps, RealmList item) {
        // The adapter receives both the matching items and the current black list, so each row can
        // be drawn against the list.
        adapter.updateData(matchingApps);
        adapter.setFolder(item);
    }
}
