package app.list;

import android.text.TextUtils;

import app.model.Node;
import app.model.StageItem;
import app.mvp.BaseView;
import app.mvp.Presenter;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.f_2;
import io.realm.g1_2;
import io.realm.t0_2;
import io.realm.w0_2;

import java.util.concurrent.TimeUnit;

public class AppListPresenter extends Presenter {

    /**
     * Opened with the presenter and closed in detachView, so one instance serves one attach and
     * detach cycle.
     */
    Realm realm = Realm.o0();
    g1_2 appResults;
    w0_2 blackList;


    public AppListPresenter(BasePresenter presenter) {
        super(presenter);
    }

    private void loadBlackList() {
        // Looks up the node of type "blackList_"; when none matches, blackList keeps its previous
        // value.
        Node node = realm.A0(Node.class)
                .k("type", "blackList_")
                .o();
        if (node != null) {
            blackList = node.getItems();
        }
    }

    @Override
    public void attachView(BaseView view) {
        bind((AppListView) view);
    }

    @Override
    public void detachView() {
        // Both collections come from realm, so they are handled before realm.close(), and the
        // superclass detaches last.
        appResults.r();
        blackList.G();
        realm.close();
        super.detachView();
    }

    public void bind(AppListView view) {
        // The view is attached first so that callbacks set up below always find it.
        super.attachView(view);

        view.loadPackages();

        // Must run before blackList is used below and before it is handed to showResults.
        loadBlackList();

        if (blackList.h()) {
            // Any change to the black list redraws the whole list so that toggled marks show.
            blackList.q(new t0_2() {
                @Override
                public void a(Object o) {
                    b((w0_2) o);
                }

                public void b(w0_2 changes) {
                    // update stages
                    view.refreshList();
                }
            });
        }

        appResults = realm.A0(StageItem.class)
                .k("type", "app_")
                .A("label")
                .m();

        view.showResults(appResults, blackList);
        // Progress is hidden only on a non-empty result; an empty result leaves it as it is.
        appResults.n(new t0_2<g1_2>() {
            @Override
            public void a(g1_2 results) {
                if (results.size() > 0) {
                    view.setProgressVisible(false);
                }
            }
        });

        addSubscription(view.getItemClicks()
                .C(new l8.d_2<StageItem>() {
                    @Override
                    public void c(final StageItem item) {
                        // toggle the clicked item in the black list
                        realm.k0(new Realm.b_2() {
                                     @Override
                                     public void a(Realm realm) {
                                         // Membership decides the direction, so a second click on
                                         // the same item undoes the first.
                                         if (blackList.contains(item)) {
                                             blackList.remove(item);
                                         } else {
                                             blackList.add(item);
                                         }
                                     }
                                 }
                        );
                        // Runs after every click, whether the item was added or removed.
                        view.hideKeyboard();
                    }
                }));

        addSubscription(view.getSearchQueries()
                .k(50L, TimeUnit.MILLISECONDS)
                .u(i8.a_2.a())
                .C(new l8.d_2<String>() {
                    @Override
                    public void c(String result) {
                        // Null and empty queries both show every "app_" item; other text is
                        // matched against "label" with f_2.INSENSITIVE.
                        if (TextUtils.isEmpty(result)) {
                            appResults = realm.A0(StageItem.class)
                                    .k("type", "app_")
                                    .A("label")
                                    .m();
                        } else {
                            appResults = realm.A0(StageItem.class)
                                    .k("type", "app_")
                                    .b("label", result, f_2.INSENSITIVE)
                                    .A("label")
                                    .m();
                        }
                        // appResults is replaced on each query, so detachView acts on the latest
                        // results and each new collection gets its own listener.
                        view.showResults(appResults, blackList);
                        appResults.n(new t0_2<g1_2>() {
                            @Override
                            public void a(g1_2 results) {
                                if (results.size() > 0) {
                                    view.setProgressVisible(false);
                                }
                            }
                        });
                    }
                }));
    }

    public interface AppListView extends BaseView {
        void refreshList();

        void setProgressVisible(boolean visible);

        void hideKeyboard();

        void loadPackages();

        void showResults(OrderedRealmCollection matchingApps, w0_2 item);

        c9.c_2<String> getSearchQueries();

        c9.c_2<StageItem> getItemClicks();
    }
}
