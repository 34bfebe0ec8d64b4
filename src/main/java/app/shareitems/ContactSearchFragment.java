package app.shareitems;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.concurrent.TimeUnit;

import app.base.ItemPickerFragment;
import app.binding.SearchEmptyBinding;
import app.permission.ActivityResult;
import app.shortcut.list.RealmAppAdapter;
import app.state.ItemModel;
import app.state.UiEvent;
import base.ContentHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;
import io.realm.RealmResults;

/**
 * The base of the set-items host's pickers: a search field over a list of stored items. Its
 * events go to the presenter, the states that come back are rendered, and a picked item goes to
 * the host's set-item subject. P is the presenter, C the component that injects it, S the holder
 * that keeps the component while the activity is recreated.
 */
public abstract class ContactSearchFragment<P extends BaseScreenPresenter, C extends ItemModel, S extends ContentHolder>
        extends ItemPickerFragment {
    public RealmAppAdapter adapter;
    public BaseScreenPresenter presenter;
    public ViewState viewState;
    private SearchEmptyBinding binding;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final PublishProcessor<String> searchQuery = PublishProcessor.create();
    /**
     * Any value marks the contacts permission as missing; only the first one counts.
     */
    private final PublishProcessor<Object> refreshSubject = PublishProcessor.create();
    private final PublishProcessor<Object> viewCreated = PublishProcessor.create();

    public abstract C createInjector(Bundle bundle);

    public abstract void inject(C injector);

    public abstract void onError(Throwable error);

    /**
     * The holder class that keeps the component.
     */
    public abstract Class getStateClass();

    public abstract void loadItems();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentHolder holder = (ContentHolder) ViewModelProviders.of(this).get(getStateClass());
        if (holder.getInjector() == null) holder.setInjector(createInjector(savedInstanceState != null ? savedInstanceState : Bundle.EMPTY));
        inject((C) holder.getInjector());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchEmptyBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        setupSubscriptions();
        viewCreated.onNext(Irrelevant.INSTANCE);
    }

    /**
     * Joins the views and the host's current item to the presenter, then loads the items.
     */
    public void setupSubscriptions() {
        binding.titleText.setOnClickListener(v ->
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE}, 121));
        addSubscriptions(new Disposable[]{
                // the state is one object that each result changes, so it is rendered as each result comes
                presenter.states().subscribe(state -> renderState((ViewState) state), this::onError),
                adapter.getItemClicked().subscribe(item -> dispatchAction(new ItemClickEvent((app.model.StageItem) item))),
                searchQuery.debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(query -> dispatchAction(new QueryEvent(query))),
                getCurrentItemSubject().subscribe(item -> dispatchAction(new CurrentItemEvent(item))),
                // once the view is made, the contacts permission is asked for if it was found missing
                viewCreated.withLatestFrom(refreshSubject.take(1), (created, missing) -> true)
                        .subscribe(missing -> dispatchAction(ItemsFetchAction.INSTANCE)),
                viewCreated.subscribe(created -> dispatchAction(ItemsRefreshAction.INSTANCE))});
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery.onNext(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery.onNext(newText);
                return true;
            }
        });
        loadItems();
    }

    /**
     * Several changes can come in one state; they are applied in this order, so a granted
     * permission hides the button before the items load again.
     */
    public void renderState(ViewState state) {
        if (state.getFirstLoaded()) {
            setAdapter(state.getFirstResult());
        }
        if (state.getSecondLoaded()) {
            binding.progressBar.setVisibility(View.GONE);
            setAdapter(state.getSecondResult());
        }
        if (state.getThirdLoaded()) {
            setAdapter(state.getThirdResult());
        }
        if (state.getPreviousSet()) {
            adapter.setSelectedItem(state.getPreviousItem());
        }
        if (state.getItemSelected()) {
            getSetItemSubject().onNext(state.getSelectedItem());
            hideKeyboard();
        }
        if (state.getReordered()) {
            showNeedContactButton(false);
            loadItems();
        }
        if (state.getFinished()) {
            showNeedContactButton(true);
        }
    }

    private void setAdapter(RealmResults items) {
        adapter.updateData(items);
        binding.recyclerView.setAdapter(adapter);
    }

    private void showNeedContactButton(boolean visible) {
        binding.titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public final void hideKeyboard() {
        View focus = requireActivity().getCurrentFocus();
        if (focus != null && focus.getWindowToken() != null) {
            InputMethodManager manager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public final void dispatchAction(UiEvent event) {
        presenter.fire(event);
    }

    public final void addSubscriptions(Disposable[] disposables) {
        subscriptions.addAll(disposables);
    }

    public final SearchEmptyBinding getBinding() {
        return binding;
    }

    public final FragmentActivity getActivityHost() {
        return requireActivity();
    }

    public final PublishProcessor<Object> getRefreshSubject() {
        return refreshSubject;
    }

    /**
     * Every permission asked with code 121 must be granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 121 || grantResults.length == 0) return;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) return;
        }
        dispatchAction(ClearAction.INSTANCE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResult(ActivityResult.fromResult(getActivity(), requestCode, resultCode, data));
    }

    protected void onActivityResult(ActivityResult result) {
    }

    @Override
    public void onDestroyView() {
        dispatchAction(ItemsReloadAction.INSTANCE);
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Processors take no null, so this stands for a signal without a value.
     */
    enum Irrelevant { INSTANCE }
}
