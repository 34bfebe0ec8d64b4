/*
 * Builds Realm-backed use cases for the contact picker. The companion runs the StageItem queries
 * for type "contact_" sorted by label, returning either all rows or those filtered by label text.
 * SearchContactsUseCase and AllContactsUseCase each run one query in execute, keep the result in
 * lastResults through ChooseItemUseCase.replaceResults, and emit a success object once. Each also
 * attaches a change listener that fires a RealmResultBus on EventBusMain whenever a later change
 * leaves the results non-empty.
 */
package app.contacts.picker;

import io.reactivex.Observable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.welvitra.recentappswitcher.android.EventBusMain;
import org.welvitra.recentappswitcher.android.RealmResultBus;

import app.model.StageItem;

import app.state.ChooseItemUseCase;

import io.realm.Case;
import io.realm.RealmResults;

import app.shareitems.ItemActions;
import app.shareitems.ViewCreateSuccess;
import app.shareitems.SearchAppSuccess;

/**
 * Use cases that load the contact items from Realm.
 */
public abstract class ContactSearchUseCases {

    /**
     * Shared query helpers; both fetch the realm from ItemActions.factory.openRealm() at the moment
     * they are called.
     */
    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        /**
         * Overload that lets the static Companion field be built; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NonNull
        public final RealmResults searchQuery(@NonNull String stringSearch) {
            Intrinsics.checkNotNullParameter(stringSearch, "stringSearch");

            // The conditional only picks the query, and sort and findAll apply to both branches.
            // An empty stringSearch returns every contact, while "jo" keeps labels containing jo
            // in any case, such as "John" and "Major".
            return (
                    TextUtils.isEmpty(stringSearch) ?
                            ItemActions.factory.openRealm()
                                    .where(StageItem.class)
                                    .equalTo("type", "contact_") :
                            ItemActions.factory.openRealm()
                                    .where(StageItem.class)
                                    .equalTo("type", "contact_").contains("label", stringSearch, Case.INSENSITIVE))
                    .sort("label")
                    .findAll();
        }

        @NonNull
        public final RealmResults allQuery() {
            // Opens a realm from ItemActions.factory on every call and returns every contact
            // sorted by label.
            return ItemActions.factory.openRealm()
                    .where(StageItem.class)
                    .equalTo("type", "contact_")
                    .sort("label")
                    .findAll();
        }

        private Companion() {
        }
    }

    /**
     * Use case for one search text; equality and hash depend only on stringSearch, so two searches
     * for the same text compare equal.
     */
    public final static class SearchContactsUseCase extends ChooseItemUseCase {
        @NonNull
        private final String stringSearch;

        /**
         * Static, so it is shared by all SearchContactsUseCase instances and holds whatever
         * replaceResults returned for the most recent execute.
         */
        private static RealmResults lastResults;

        @NonNull
        @Override
        public Observable execute() {

            // Each execute runs a new query, and the listener below is added to this new result
            // set.
            final RealmResults results = ContactSearchUseCases.Companion.searchQuery(stringSearch);

            Observable stream;
            
            // A null result gives the stream from Observable.empty() instead of a SearchAppSuccess.
            if (results != null) {
                lastResults = ChooseItemUseCase.replaceResults(lastResults, results);
                // Every execute adds a new listener to that call's results, and each listener
                // publishes on every later Realm change to them.
                results.addChangeListener(results2 -> ContactSearchUseCases.SearchContactsUseCase.publishResults(this, (RealmResults) results2));
                // Observable.just emits the results once at subscription; later updates go out
                // only through EventBusMain.
                stream = Observable.just(new SearchAppSuccess(results));
            } else {
                stream = Observable.empty();
            }

            return stream;
        }

        /**
         * checkNotNullParameter throws NullPointerException for a null search text.
         */
        public SearchContactsUseCase(@NonNull String stringSearch) {
            super();
            Intrinsics.checkNotNullParameter(stringSearch, "stringSearch");
            this.stringSearch = stringSearch;
        }

        private static void publishResults(ContactSearchUseCases.SearchContactsUseCase useCase, RealmResults results) {
            Intrinsics.checkNotNullParameter(useCase, "useCase");

                // Empty result sets are never published, so EventBusMain only receives a RealmResultBus
                // when there are matches.
                if (results.size() > 0) {
                    EventBusMain.INSTANCE.fire(new RealmResultBus(results));
                }
            }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof ContactSearchUseCases.SearchContactsUseCase
                    && Intrinsics.areEqual(this.stringSearch, ((ContactSearchUseCases.SearchContactsUseCase) other).stringSearch);
        }

        @Override
        public int hashCode() {
            // Matches equals, since both depend only on stringSearch.
            return this.stringSearch.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "SearchApp(stringSearch=" + this.stringSearch + ")";
        }
    }

    /**
     * Singleton use case that loads all contacts; ViewCreateMapper returns INSTANCE for every
     * refresh action.
     */
    public final static class AllContactsUseCase extends ChooseItemUseCase {
        @NonNull
        public static final ContactSearchUseCases.AllContactsUseCase INSTANCE;

        /**
         * An instance field, but because the private constructor is called only for INSTANCE, it
         * acts as a single shared slot.
         */
        private RealmResults lastResults;

        @NonNull
        @Override
        public Observable execute() {
            RealmResults results = ContactSearchUseCases.Companion.allQuery();

            Observable stream;
            if (results != null) {
                lastResults = ChooseItemUseCase.replaceResults(lastResults, results);
                results.addChangeListener(results2 -> ContactSearchUseCases.AllContactsUseCase.publishResults((RealmResults) results2));
                // Emitted once as a ViewCreateSuccess; changes after that reach listeners only
                // through EventBusMain.
                stream = Observable.just(new ViewCreateSuccess(results));
            } else {
                stream = Observable.empty();
            }

            return stream;
        }

        private static void publishResults(RealmResults results) {

            // Same rule as the search listener: an empty result set fires nothing.
            if (results.size() > 0) {
                EventBusMain.INSTANCE.fire(new RealmResultBus(results));
            }
        }

        private AllContactsUseCase() {
        }

        static {
            // Created when the class is initialized, so INSTANCE is non-null whenever it is read.
            INSTANCE = new ContactSearchUseCases.AllContactsUseCase();
        }
    }
}
