/*
 * Lists the activities that answer ACTION_CREATE_SHORTCUT and turns a chosen one into a stored
 * item. loadItems fills the injected adapter, and each adapter click is dispatched as a
 * ShortcutLoadEvent; a rendered state marked resolved makes createShortcut launch that activity
 * for a result. onActivityResult builds a StageItem from the returned data through Realm and
 * dispatches it as an ItemClickEvent. A later state with a selected item is pushed through
 * itemClickSubject, which dispatches SetCurrentItemShortcut with the index and save id read from
 * shared preferences. The adapter must be injected before loadItems or setupSubscriptions run.
 */
package app.chooseitem;

import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.di.ActivityModule;
import app.ids.RealmHelper;
import app.model.StageItem;
import app.permission.ActivityHelper;
import app.permission.ActivityRequest;
import app.permission.ActivityResult;
import app.permission.RequestCode;
import app.shareitems.ContactSearchFragment;
import app.shareitems.ItemClickEvent;
import app.shareitems.SetCurrentItemShortcut;
import app.shareitems.ShortcutLoadEvent;
import app.shareitems.ViewState;
import app.shortcut.list.ResolveInfoAdapter;

import io.realm.Realm;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public final class ShortcutFragment extends ContactSearchFragment<ChooseItemViewModel, ShortcutFragmentComponent, ShortcutViewState> {

    /**
     * Position read from preferences, 0 when unset; showToast displays it plus one, so a stored 2
     * appears as "3-name-OK".
     */
    private int shortcutIndex;


    /**
     * Starts as "collectionId" and is replaced by loadPreferences; it is passed into each
     * SetCurrentItemShortcut.
     */
    private String saveId = "collectionId";
    private final Class viewStateClass = ShortcutViewState.class;
    /**
     * One Realm per fragment instance, opened at construction and closed in onDestroy; it is
     * passed to RealmHelper.createItem.
     */
    private final Realm realm = Realm.getDefaultInstance();

    /**
     * Null until ShortcutFragmentBinder assigns it; loadItems, renderState and setupSubscriptions
     * all dereference it.
     */
    public ResolveInfoAdapter adapterShortcut;

    /**
     * A PublishProcessor delivers only to subscribers present at the time of onNext, so
     * setupSubscriptions must run before any selected item is rendered.
     */
    @NotNull
    private PublishProcessor itemClickSubject = PublishProcessor.create();
    /**
     * A BehaviorProcessor replays its latest item to a new subscriber, so a second item emitted
     * early still reaches the toast subscription.
     */
    @NotNull
    private BehaviorProcessor shortcutSubject = BehaviorProcessor.create();
    public ResolveInfo resolveInfo;
    public PackageManager packageManager;
    public List resolveInfos;


    @Override
    public void loadItems() {
        Intent shortcutsIntent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        packageManager = this.getActivityHost().getPackageManager();

        List<ResolveInfo> lists;
        // From API 23 the MATCH_ALL flag stops the default filtering from narrowing the query;
        // older releases lack that flag and get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            lists =  packageManager.queryIntentActivities(shortcutsIntent,
                    PackageManager.MATCH_ALL);
        } else {
            lists =  packageManager.queryIntentActivities(shortcutsIntent, 0);
        }
        // The list is stored first and the adapter reads it from the field; packageManager stays
        // set for later use in onActivityResult.
        this.setResolveInfos(lists);
        adapterShortcut.setResolveInfos(resolveInfos);

    }

    @Override
    protected void onActivityResult(ActivityResult result) {
        super.onActivityResult(result);
        // Only a successful SHORTCUT_CLICK result carries data to build an item from. Any other
        // result leaves the fragment unchanged.
        if (!result.success) {
            return;
        }

        if (result.request != RequestCode.SHORTCUT_CLICK) {
            return;
        }
        try
        {
            // The entry comes from the adapter's saved pick and replaces whatever createShortcut
            // stored; packageManager must already be set by loadItems because createItem receives
            // it.
            setResolveInfo(adapterShortcut.getSavedResolveInfo());

            StageItem stageItem = null;
            // With no saved entry createItem is skipped, stageItem stays null and the error toast
            // is shown.
            if (resolveInfo != null)
                stageItem = RealmHelper.createItem(
                        getResolveInfo(), packageManager, realm, result.data);


            if (stageItem != null) {
                dispatchAction(new ItemClickEvent(stageItem));
            } else {
                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
            }




        }catch(Exception e)
        {
            // Any exception from the lookup or from item creation is printed and shows the same
            // "Error" toast, so the fragment keeps running.
            e.printStackTrace();
            Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
        }


    }

    @NotNull
    public PublishProcessor getItemClickSubject() {
        return itemClickSubject;
    }

    @NotNull
    public BehaviorProcessor getShortcutSubject() {
        return shortcutSubject;
    }


    @Override
    public Class getStateClass() {
        return this.viewStateClass;
    }

    @Override
    public void renderState(@NotNull ViewState state) {
        super.renderState(state);
        // The adapter is attached again on every render, not once at view creation.
        getBinding().recyclerView.setAdapter(getAdapterShortcut());
        if (state.isResolved())
        {
            // A resolved state without a ResolveInfo throws NullPointerException here instead of
            // launching anything.
            createShortcut(Objects.requireNonNull(state.getResolveInfo()));
        }

        if (state.getItemSelected()) {
            // Preferences are reloaded before onNext because the itemClickSubject subscriber runs
            // synchronously and reads shortcutIndex and saveId while building
            // SetCurrentItemShortcut.
            loadPreferences();
            getItemClickSubject().onNext(state.getSelectedItem());
            hideKeyboard();
        }

        if (state.getSecondItemSet())
        {
            // The second item goes to shortcutSubject, whose subscriber only shows a confirmation
            // toast.
            getShortcutSubject().onNext(state.getSecondItem());
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps a second onDestroy from closing an already closed Realm.
        if (!realm.isClosed()) {
            realm.close();
        }
    }


    @Override
    public void setupSubscriptions() {
        super.setupSubscriptions();


        // Each adapter click is cast to ResolveInfo; anything else emitted by the relay throws
        // ClassCastException inside the subscriber.
        Disposable toastDisposable = adapterShortcut.getItemClickRelay().subscribe(it ->
                ShortcutFragment.this.dispatchAction(
                        new ShortcutLoadEvent((ResolveInfo) it)));
        this.addSubscriptions(new Disposable[]{toastDisposable});

        // Index and save id are read when each item arrives, not when subscribing, so they reflect
        // the latest loadPreferences call.
        Disposable itemDisposable = this.getItemClickSubject().subscribe(it ->
                ShortcutFragment.this.dispatchAction(
                        new SetCurrentItemShortcut((StageItem) it,
                                getCurrentIndex(),
                                1,
                                getSaveId(),null )));
        this.addSubscriptions(new Disposable[]{itemDisposable});

        Disposable shortcutDisposable = this.getShortcutSubject().subscribe(it ->
                ShortcutFragment.this.showToast((StageItem) it));
        this.addSubscriptions(new Disposable[]{shortcutDisposable});
    }

    public void loadPreferences() {
        // Mode 0 is Context.MODE_PRIVATE; the same file supplies both the index and the save id.
        SharedPreferences prefs = this.getActivityHost().getSharedPreferences("org.welvitra.recentappswitcher.shared", 0);
        shortcutIndex = prefs.getInt("current_index_shortcut_key", 0);
        // String.valueOf turns a null return into the text "null" rather than leaving saveId null.
        this.saveId = String.valueOf(prefs.getString("save_id_shortcuts_key", "collectionId"));
    }

    public final int getCurrentIndex() {
        return shortcutIndex;
    }

    @NotNull
    public final String getSaveId() {
        return saveId;
    }


    @Override
    @NotNull
    public ShortcutFragmentComponent createInjector(@NotNull Bundle arguments) {
        // A new component is built on each call, with a fresh ActivityModule and a ShortcutModule
        // bound to this fragment.
        ShortcutFragmentComponent component =  ChooseItemComponent.builder().setActivityModule(new ActivityModule(this.requireActivity()))
                .setViewModule(new ShortcutModule(this)).build();
        return component;
    }

    public final void createShortcut(@NotNull ResolveInfo resolveInfo)
    {
        // The chosen entry is recorded, then its activity is addressed by explicit package and
        // class name; the reply arrives in onActivityResult with request code SHORTCUT_CLICK
        // checked there.
        this.setResolveInfo(resolveInfo);

        ActivityInfo activity = this.getResolveInfo().activityInfo;


        ComponentName componentName =
                new ComponentName(activity.applicationInfo.packageName,
                        activity.name);

        // Build resultRequest Intent Request
        ActivityRequest.ComponentRequest resultRequest =
                new ActivityRequest.ComponentRequest(componentName);


        resultRequest.request(ActivityHelper.Companion.wrap(this));

    }



    public final void showToast(@NotNull StageItem item) {
        try {

            // Integer addition happens before string concatenation, so index 0 and name "Mail"
            // give "1-Mail-OK".
            Toast.makeText(getActivityHost(), shortcutIndex +  1 + "-" + item.getName() + "-OK",
                    Toast.LENGTH_SHORT).show();

        } catch(Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onError(@NotNull Throwable error) {
   }


    @Override
    public void inject(@NotNull ShortcutFragmentComponent injector) {
        injector.inject(this);
    }

    public final ResolveInfo getResolveInfo() {
        return this.resolveInfo;
    }

    public final void setResolveInfo( ResolveInfo resolveInfo) {


        this.resolveInfo = resolveInfo;
    }

    @NotNull
    public final PackageManager getPackageManager() {
        return this.packageManager;
    }

    public final void setPackageManager( PackageManager packageManager) {


        this.packageManager = packageManager;
    }

    @NotNull
    public final List getResolveInfos() {
        return this.resolveInfos;
    }

    public final void setResolveInfos( List resolveInfos) {


        this.resolveInfos = resolveInfos;
    }

    public final ResolveInfoAdapter getAdapterShortcut() {
        return adapterShortcut;
    }


}
