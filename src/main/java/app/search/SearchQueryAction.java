package app.search;

import android.text.TextUtils;

import app.model.StageItem;

import app.permission.EventBus;
import app.permission.ResultsEvent;
import app.shareitems.ItemActions;
import app.shareitems.SearchAppSuccess;
import app.shareitems.ViewCreateSuccess;
import app.state.Realm;

import io.realm.Case;
import io.realm.g1_2;

import w9.g_2;

public abstract class SearchQueryAction extends ItemActions {
    public static final Companion companion = new Companion(null);

    
    /**
     * Shared query builders; both limit results to items of type "action_".
     */
    public static final class Companion {

        private Companion() { }

        public final g1_2 buildSearchQuery(String stringSearch) {
            w9.k_2.f(stringSearch, "stringSearch");
            // An empty search skips the label condition and returns every action item; both
            // branches share the trailing steps on label.
            return (TextUtils.isEmpty(stringSearch)
                    ? factory.getRealm().A0(StageItem.class)
                            .k("type", "action_")
                    : factory.getRealm().A0(StageItem.class)
                            .k("type", "action_")
                            .b("label", stringSearch, Case.INSENSITIVE))
                    .A("label")
                    .m();
        }

        public final g1_2 buildAllAppsQuery() {
            return factory.getRealm().A0(StageItem.class)
                    .k("type", "action_")
                    .A("label")
                    .m();
        }


        /**
         * The marker argument is ignored; companion is built with null.
         */
        public Companion(g_2 marker) {
            this();
        }
    }

    
    /**
     * Equality and hash depend only on stringSearch, so two tasks for the same text are equal.
     */
    public static final class SearchAppsTask extends Realm {
        private final String stringSearch;

        public SearchAppsTask(String stringSearch) {
            super();
            w9.k_2.f(stringSearch, "stringSearch");
            this.stringSearch = stringSearch;
        }

        /**
         * Nothing is posted for an empty result, so subscribers only see results with at least one
         * item.
         */
        private static final void emitResults(SearchAppsTask task, g1_2 results) {
            w9.k_2.f(task, "this$0");
            if (results.size() > 0) {
                EventBus.instance.post(new ResultsEvent(results));
            }
        }

        
        @Override
        public g8.j_2 execute() {
            g8.j_2 observable;
            g1_2 results = companion.buildSearchQuery(this.stringSearch);
            // A null query result yields an empty observable and registers no listener.
            if (results != null) {
                results.n(item -> emitResults(this, (g1_2) item));
                observable = g8.j_2.w(new SearchAppSuccess(results));
                w9.k_2.e(observable, "just(BaseSearchAppResult.Success(results))");
            } else {
                observable = g8.j_2.n();
                w9.k_2.e(observable, "empty()");
            }
            return observable;
        }

        
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SearchAppsTask)) {
                return false;
            }
            SearchAppsTask searchAppsTask = (SearchAppsTask) obj;
            if (!w9.k_2.a(this.stringSearch, searchAppsTask.stringSearch)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // stringSearch must be non-null here, or this throws NullPointerException.
            return this.stringSearch.hashCode();
        }

        @Override
        public String toString() {
            return "SearchApp(stringSearch=" + this.stringSearch + ")";
        }
    }

    
    /**
     * The constructor is private, so instance is the only one and equality is identity.
     */
    public static final class AllAppsTask extends Realm {
        public static final AllAppsTask instance = new AllAppsTask();

        private AllAppsTask() {}

        private static final void emitResults(g1_2 results) {
            if (results.size() > 0) {
                EventBus eventBus = EventBus.instance;
                w9.k_2.e(results, "item");
                eventBus.post(new ResultsEvent(results));
            }
        }

        
        @Override
        public g8.j_2 execute() {
            g8.j_2 observable;
            // Unlike SearchAppsTask, this always queries every action item, with no label
            // condition.
            g1_2 results = companion.buildAllAppsQuery();
            if (results != null) {
                results.n(item -> emitResults((g1_2) item));
                observable = g8.j_2.w(new ViewCreateSuccess(results));
                w9.k_2.e(observable, "just(BaseViewCreateResult.Success(results))");
            } else {
                observable = g8.j_2.n();
                w9.k_2.e(observable, "empty()");
            }
            return observable;
        }
    }
}
