/*
 * Presenter for the app list dialog, holding its own Realm instance from construction until
 * detachView. bind attaches the view, starts package loading, finds the black list and queries all
 * StageItems of type "app_" sorted by label. It then hands both to the view and subscribes to item
 * clicks, which add or remove the item in the black list inside a transaction, and to debounced
 * search text, which reruns the query. detachView only works after bind, because it uses
 * appResults and blackList, which bind sets.
 */
package app.list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

import android.text.TextUtils;

import app.model.Node;
import app.model.StageItem;
import app.mvp.BaseView;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.Case;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.concurrent.TimeUnit;

public class AppListPresenter extends app.mvp.BasePresenter {

    /**
     * Opened when the presenter is constructed and closed in detachView, so each presenter owns
     * one Realm instance.
     */
    Realm realm = Realm.getDefaultInstance();
    RealmResults appResults;
    RealmList blackList;


    public AppListPresenter(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * Takes the first Node whose type is "blackList_"; when none exists, blackList is left as it
     * was.
     */
    private void loadBlackList() {
        Node node = realm.where(Node.class)
                .equalTo("type", "blackList_")
                .findFirst();
        if (node != null) {
            blackList = node.getItems();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // A view that does not implement AppListView fails here with ClassCastException.
        bind((AppListView) view);
    }

    @Override
    public void detachView() {
        appResults.removeAllChangeListeners();
        // Only a managed list can carry listeners, so the in-memory fallback list is skipped.
        if (blackList.isManaged()) {
            blackList.removeAllChangeListeners();
        }
        realm.close();
        super.detachView();
    }

    public void bind(AppListView view) {
        super.attachView(view);

        view.loadPackages();

        loadBlackList();
        if (blackList == null) {
            // When no stored black list exists, an unmanaged list is used, so toggles change only
            // this in-memory list and are not written to the database.
            blackList = new RealmList();
        }

        if (blackList.isManaged()) {
            // Any change to the stored black list, from this presenter or elsewhere, makes the
            // view redraw its rows.
            blackList.addChangeListener(new RealmChangeListener() {
                @Override
                public void onChange(Object o) {
                    b((RealmList) o);
                }

                public void b(RealmList changes) {
                    // update stages
                    view.refreshList();
                }
            });
        }

        appResults = realm.where(StageItem.class)
                .equalTo("type", "app_")
                .sort("label")
                .findAll();

        // Results are shown before the listener is added, so the first list appears without
        // waiting for a change.
        view.showResults(appResults, blackList);
        appResults.addChangeListener(new RealmChangeListener<RealmResults>() {
            @Override
            public void onChange(RealmResults results) {
                // Empty results keep the progress bar showing; it is hidden on the first change
                // that leaves at least one item.
                if (results.size() > 0) {
                    view.setProgressVisible(false);
                }
            }
        });

        addSubscription(view.getItemClicks()
                .subscribe(new Consumer<StageItem>() {
                    @Override
                    public void accept(final StageItem item) {
                        // toggle the clicked item in the black list
                        realm.executeTransaction(new Realm.Transaction() {
                                     @Override
                                     public void execute(Realm realm) {
                                         // Toggles membership: clicking an item not in the list
                                         // adds it, and clicking the same item again removes it.
                                         if (blackList.contains(item)) {
                                             blackList.remove(item);
                                         } else {
                                             blackList.add(item);
                                         }
                                     }
                                 }
                        );
                        // Runs after the transaction, so the keyboard is hidden only once the
                        // toggle has been applied.
                        view.hideKeyboard();
                    }
                }));

        // Debouncing by 50 ms means text typed faster than that, for example "a" then "ab" within
        // 50 ms, produces one query for "ab". observeOn moves the result back to the main thread,
        // because debounce emits on a background scheduler and a Realm instance may only be used
        // on the thread that opened it.
        addSubscription(view.getSearchQueries()
                .debounce(50L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        // Null and empty queries both show every "app_" item; other text is
                        // matched against "label" with Case.INSENSITIVE.
                        appResults.removeAllChangeListeners();
                        if (TextUtils.isEmpty(result)) {
                            appResults = realm.where(StageItem.class)
                                    .equalTo("type", "app_")
                                    .sort("label")
                                    .findAll();
                        } else {
                            appResults = realm.where(StageItem.class)
                                    .equalTo("type", "app_")
                                    .contains("label", result, Case.INSENSITIVE)
                                    .sort("label")
                                    .findAll();
                        }
                        // The new results replace the previous ones in the adapter; the black list
                        // object is passed again unchanged.
                        view.showResults(appResults, blackList);
                        // A fresh listener is added because the old results object, and its
                        // listeners, were dropped above.
                        appResults.addChangeListener(new RealmChangeListener<RealmResults>() {
                            @Override
                            public void onChange(RealmResults results) {
                                if (results.size() > 0) {
                                    view.setProgressVisible(false);
                                }
                            }
                        });
                    }
                }));
    }

    /**
     * Calls the presenter makes on its view.
     */
    public interface AppListView extends BaseView {
        void refreshList();

        void setProgressVisible(boolean visible);

        void hideKeyboard();

        void loadPackages();

        void showResults(OrderedRealmCollection matchingApps, RealmList item);

        PublishProcessor<String> getSearchQueries();

        PublishProcessor<StageItem> getItemClicks();
    }
}
