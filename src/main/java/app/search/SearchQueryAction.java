/*
 * Use cases that run Realm queries over StageItem rows of type "action_" and report the rows as
 * observable results. The Companion holds both query builders, which sort by label and load
 * synchronously. SearchAppsTask runs the filtered search and AllAppsTask the full listing. Each
 * task swaps its previous results for the new ones through ChooseItemUseCase.replaceResults, emits
 * one success event, and adds a change listener that posts non-empty updates to EventBusMain.
 */
package app.search;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import app.model.StageItem;

import org.welvitra.recentappswitcher.android.EventBusMain;
import org.welvitra.recentappswitcher.android.RealmResultBus;
import app.shareitems.ItemActions;
import app.shareitems.SearchAppSuccess;
import app.shareitems.ViewCreateSuccess;
import app.state.ChooseItemUseCase;

import io.realm.Case;
import io.realm.RealmResults;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SearchQueryAction extends ItemActions {
    public static final Companion companion = new Companion(null);

    
    public static final class Companion {

        private Companion() { }

        /**
         * Blank text returns all action rows, and other text returns only rows whose label
         * contains it, ignoring case; both branches sort by label. Each call opens a Realm through
         * factory.openRealm.
         */
        public final RealmResults buildSearchQuery(String stringSearch) {
            Intrinsics.checkNotNullParameter(stringSearch, "stringSearch");
            return (TextUtils.isEmpty(stringSearch)
                    ? factory.openRealm().where(StageItem.class)
                            .equalTo("type", "action_")
                    : factory.openRealm().where(StageItem.class)
                            .equalTo("type", "action_")
                            .contains("label", stringSearch, Case.INSENSITIVE))
                    .sort("label")
                    .findAll();
        }

        public final RealmResults buildAllAppsQuery() {
            return factory.openRealm().where(StageItem.class)
                    .equalTo("type", "action_")
                    .sort("label")
                    .findAll();
        }


        /**
         * The companion field is built through this constructor; the marker argument is ignored
         * and passed as null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    
    public static final class SearchAppsTask extends ChooseItemUseCase {
        private final String stringSearch;
        /**
         * This field is static, so every SearchAppsTask shares it, and each new search replaces
         * the results of the previous one, whichever task ran it.
         */
        private static RealmResults lastResults;

        public SearchAppsTask(String stringSearch) {
            super();
            Intrinsics.checkNotNullParameter(stringSearch, "stringSearch");
            this.stringSearch = stringSearch;
        }

        /**
         * Only non-empty updates are posted, so a change that leaves zero rows sends nothing to
         * the bus.
         */
        private static final void emitResults(SearchAppsTask task, RealmResults results) {
            Intrinsics.checkNotNullParameter(task, "this$0");
            if (results.size() > 0) {
                EventBusMain.INSTANCE.fire(new RealmResultBus(results));
            }
        }

        
        @Override
        public Observable execute() {
            Observable observable;
            RealmResults results = companion.buildSearchQuery(this.stringSearch);
            // When the query yields null, the observable is empty and no success event is emitted.
            if (results != null) {
                lastResults = ChooseItemUseCase.replaceResults(lastResults, results);
                // The listener is added after replaceResults has swapped in these results, and it
                // posts each later non-empty change to the bus.
                results.addChangeListener(item -> emitResults(this, (RealmResults) item));
                observable = Observable.just(new SearchAppSuccess(results));
                Intrinsics.checkNotNullExpressionValue(observable, "just(BaseSearchAppResult.Success(results))");
            } else {
                observable = Observable.empty();
                Intrinsics.checkNotNullExpressionValue(observable, "empty()");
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
            if (!Intrinsics.areEqual(this.stringSearch, searchAppsTask.stringSearch)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.stringSearch.hashCode();
        }

        @Override
        public String toString() {
            return "SearchApp(stringSearch=" + this.stringSearch + ")";
        }
    }

    
    public static final class AllAppsTask extends ChooseItemUseCase {
        /**
         * The constructor is private, so this is the only AllAppsTask, and its lastResults acts as
         * one slot shared across calls.
         */
        public static final AllAppsTask instance = new AllAppsTask();

        private RealmResults lastResults;

        private AllAppsTask() {}

        private static final void emitResults(RealmResults results) {
            if (results.size() > 0) {
                EventBusMain eventBus = EventBusMain.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(results, "item");
                eventBus.fire(new RealmResultBus(results));
            }
        }

        
        @Override
        public Observable execute() {
            Observable observable;
            RealmResults results = companion.buildAllAppsQuery();
            if (results != null) {
                lastResults = ChooseItemUseCase.replaceResults(lastResults, results);
                results.addChangeListener(item -> emitResults((RealmResults) item));
                // The full listing emits ViewCreateSuccess while a search emits SearchAppSuccess,
                // so consumers can tell the two apart.
                observable = Observable.just(new ViewCreateSuccess(results));
                Intrinsics.checkNotNullExpressionValue(observable, "just(BaseViewCreateResult.Success(results))");
            } else {
                observable = Observable.empty();
                Intrinsics.checkNotNullExpressionValue(observable, "empty()");
            }
            return observable;
        }
    }
}
