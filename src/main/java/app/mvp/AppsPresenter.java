package app.mvp;

import app.model.Record;
import app.model.StageItem;
import io.realm.Realm;
import io.realm.g1_2;
import io.realm.t0_2;

import java.util.concurrent.TimeUnit;

/**
 * Base for app-list presenters. It holds one Realm for its whole life and wires the AppsView
 * relays to the queries that subclasses supply.
 */
public abstract class AppsPresenter extends BasePresenter{
    protected g1_2<Record> results;
    protected Realm realm;
    /**
     * Static, so every presenter instance shares one query string, and a search in one replaces it
     * for all.
     */
    public static String query = "";

    public AppsPresenter(PresenterLifecycle callback)
    {
        super(callback);
        // Opened once per presenter and closed in detachView; nothing in this class reopens it.
        realm = Realm.o0();
    }

    @Override
    public void attachView(BaseView view) {
        // Goes through bindView, which calls super.attachView, so the single-attach check still
        // applies. A view that is not an AppsView throws ClassCastException.
        bindView((AppsView) view);
    }

    @Override
    public void detachView()
    {
        // Runs first so the view is cleared and the callback notified before the Realm is closed.
        super.detachView();
        realm.y0();
        realm.close();
    }

    //abstract functions which must be implemented by subclass, where core querying logic lives
    protected abstract g1_2<Record> queryAll();
    protected abstract g1_2<Record> querySearch();

    public interface AppsView extends BaseView
    {
        c9.c_2 getSelectRelay();

        String getQueryText();
        void setLoading(boolean loadings);
        void setResults(g1_2<Record> results);
        c9.c_2 getSearchRelay();
        c9.c_2 getQueryRelay();
        c9.c_2 getClickRelay();
        c9.c_2 getTimerRelay();
        c9.c_2 getRealmSource();

        void finish();
        void notifyDataChanged();
        c9.a_2 getPendingAction();
        void addItem(StageItem stageItem);
        void reset();
        void setEmpty(boolean b);
        void showContent();

        c9.c_2 getRemoveRelay();
        c9.c_2 getDeleteRelay();
    }

    public String getQuery(){
        return query;
    }

    public void setQuery(String query){
        // Writes the static field, so the change is seen by every instance.
        this.query = query;
    }

    public void bindView(AppsView view)
    {
        super.attachView(view);
        //update results when there's new Realm change
        addSubscription(view.getRealmSource().C(new l8.d_2() {
            @Override
            public void c(Object o)
            {
                results = queryAll();
                if (results != null)
                {
                    view.setResults(results);
                    results.n(new t0_2() {
                        @Override
                        public void a(Object o)
                        {
                            b((g1_2<Record>) o);
                        }

                        public void b(g1_2<Record> records){
                            // Only a non-empty change updates the view. A change down to zero
                            // records leaves the previous results and empty state showing.
                            if (records.size() > 0) {
                                view.setEmpty(false);
                                view.setResults(records);
                            }
                        }
                    });
                }
            }
        }));

        // The pending action is optional; without it no subscription is added.
        if (view.getPendingAction() != null)
        addSubscription(view.getPendingAction().C(new l8.d_2<StageItem>() {
            @Override
            public void c(StageItem stageItem) {
                view.addItem(stageItem);
            }
        }));

        addSubscription(view.getClickRelay().C(new l8.d_2<StageItem>() {
            @Override
            public void c(StageItem r)
            {
                // The selection is emitted before notify and finish. Any exception is printed and
                // goes no further.
                try{
                    view.getSelectRelay().d(r);
                    view.notifyDataChanged();
                    view.finish();
                }catch(Exception e)
                {
                    e.printStackTrace();
                }

            }
        }));

        addSubscription(view.getQueryRelay()
                .k(50, TimeUnit.MILLISECONDS)
                .u(i8.a_2.a())
                .C(new l8.d_2<String>() {
                    @Override
                    public void c(String q) {

                        // Stored before querySearch runs, so the new value is in place when that
                        // method is called.
                        setQuery(q);
                        results = querySearch();

                        if (results != null) {

                            view.setResults(results);

                            results.n(new t0_2() {
                                @Override
                                public void a(Object o) {
                                    b((g1_2<Record>) o);
                                }

                                public void b(g1_2<Record> records){
                                    // Same rule as above: a change to zero records is ignored.
                                    if (records.size() > 0) {
                                        view.setEmpty(false);
                                        view.setResults(records);
                                    }
                                }
                            });
                        }
                    }
                }));

        // The loading subscriptions are set up only when the view has a search relay.
        if (view.getSearchRelay() != null) {
            addSubscription(view.getSearchRelay()
                    .C(new l8.d_2() {
                        @Override
                        public void c(Object o) {
                            view.setLoading(false);
                            view.showContent();
                        }
                    }));

            addSubscription(view.getRealmSource()
                    .I(view.getTimerRelay().G(1), new l8.b_2() {
                        @Override
                        public Boolean a(Object o, Object o2) {
                            return true;
                        }
                    })
                    .C(new l8.d_2<Boolean>() {
                        @Override
                        public void c(Boolean b) {
                            view.setLoading(true);
                        }
                    }));
        }

        // Shown once binding ends, whatever the relays later emit.
        view.showContent();
    }
}
