/*
 * Drives a searchable Realm-backed list screen. It opens a Realm when built, and on attach it
 * subscribes to the view's processors. Realm-source events rerun queryAll, debounced query text
 * reruns querySearch, and clicks forward the chosen item and close the view. Both query paths
 * share the current RealmResults, and each swap removes the old listeners first so only the newest
 * result set feeds the view. Subclasses supply the two queries. detachView disposes the
 * subscriptions through the base class and then closes the Realm.
 */
package app.mvp;

import app.model.Record;
import app.model.StageItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.concurrent.TimeUnit;

public abstract class AppsPresenter extends BasePresenter{
    protected RealmResults<Record> results;
    protected Realm realm;
    /**
     * Static, so every presenter instance and subclass shares one search text, and setQuery
     * overwrites it for all of them.
     */
    public static String query = "";

    public AppsPresenter(PresenterLifecycle callback)
    {
        super(callback);
        // The Realm is opened only here and closed in detachView, so an instance supports a single
        // attach-detach cycle. It is also bound to the thread that built it, as Realm instances
        // are thread-confined.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void attachView(BaseView view) {
        // Goes through bindView, which calls the base attachView, so a second attach still throws.
        bindView((AppsView) view);
    }

    @Override
    public void detachView()
    {
        super.detachView();
        realm.removeAllChangeListeners();
        realm.close();
    }

    //abstract functions which must be implemented by subclass, where core querying logic lives
    protected abstract RealmResults<Record> queryAll();
    protected abstract RealmResults<Record> querySearch();

    /**
     * getPendingAction and getSearchRelay may return null. bindView checks both and skips their
     * subscriptions when they do.
     */
    public interface AppsView extends BaseView
    {
        PublishProcessor getSelectRelay();

        String getQueryText();
        void setLoading(boolean loadings);
        void setResults(RealmResults<Record> results);
        PublishProcessor getSearchRelay();
        PublishProcessor getQueryRelay();
        PublishProcessor getClickRelay();
        PublishProcessor getTimerRelay();
        PublishProcessor getRealmSource();

        void finish();
        void notifyDataChanged();
        BehaviorProcessor getPendingAction();
        void addItem(StageItem stageItem);
        void reset();
        void setEmpty(boolean b);
        void showContent();

        PublishProcessor getRemoveRelay();
        PublishProcessor getDeleteRelay();
    }

    public String getQuery(){
        return query;
    }

    public void setQuery(String query){
        this.query = query;
    }

    public void bindView(AppsView view)
    {
        super.attachView(view);
        //update results when there's new Realm change
        addSubscription(view.getRealmSource().subscribe(new Consumer() {
            @Override
            public void accept(Object o)
            {
                // Dropping the old results' listeners first keeps a stale query from pushing into
                // the view after the swap.
                if (results != null) {
                    results.removeAllChangeListeners();
                }
                results = queryAll();
                if (results != null)
                {
                    view.setResults(results);
                    // Only non-empty updates reach the view. Nothing here ever calls
                    // setEmpty(true), so emptied results leave the empty flag as it was.
                    results.addChangeListener(new RealmChangeListener() {
                        @Override
                        public void onChange(Object o)
                        {
                            b((RealmResults<Record>) o);
                        }

                        public void b(RealmResults<Record> records){
                            if (records.size() > 0) {
                                view.setEmpty(false);
                                view.setResults(records);
                            }
                        }
                    });
                }
            }
        }));

        if (view.getPendingAction() != null)
        addSubscription(view.getPendingAction().subscribe(new Consumer<StageItem>() {
            @Override
            public void accept(StageItem stageItem) {
                view.addItem(stageItem);
            }
        }));

        addSubscription(view.getClickRelay().subscribe(new Consumer<StageItem>() {
            @Override
            public void accept(StageItem r)
            {
                // Catching inside the consumer keeps an exception off RxJava's error path, which
                // would end this click subscription.
                try{
                    view.getSelectRelay().onNext(r);
                    view.notifyDataChanged();
                    view.finish();
                }catch(Exception e)
                {
                    e.printStackTrace();
                }

            }
        }));

        addSubscription(view.getQueryRelay()
                .debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String q) {

                        setQuery(q);
                        if (results != null) {
                            results.removeAllChangeListeners();
                        }
                        results = querySearch();

                        if (results != null) {

                            view.setResults(results);

                            results.addChangeListener(new RealmChangeListener() {
                                @Override
                                public void onChange(Object o) {
                                    b((RealmResults<Record>) o);
                                }

                                public void b(RealmResults<Record> records){
                                    if (records.size() > 0) {
                                        view.setEmpty(false);
                                        view.setResults(records);
                                    }
                                }
                            });
                        }
                    }
                }));

        if (view.getSearchRelay() != null) {
            addSubscription(view.getSearchRelay()
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            view.setLoading(false);
                            view.showContent();
                        }
                    }));

            addSubscription(view.getRealmSource()
                    .withLatestFrom(view.getTimerRelay().take(1), new BiFunction() {
                        @Override
                        public Boolean apply(Object o, Object o2) {
                            return true;
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean b) {
                            view.setLoading(true);
                        }
                    }));
        }

        view.showContent();
    }
}
