package app.contacts.picker;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.permission.EventBus;
import app.events.ResultWrapper;

import app.model.StageItem;

import app.state.m0_2;

import io.realm.Case;
import io.realm.RealmResults;

import app.shareitems.ItemActions;
import app.shareitems.AllItemsResult;
import app.shareitems.SearchItemsResult;

/**
 * Use cases that load the contact items from Realm.
 */
public abstract class ContactSearchUseCases {

    /**
     * Shared query helpers; both fetch the realm from ItemActions.factory.getRealm() at the moment
     * they are called.
     */
    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        public Companion(w9.g_2 $constructor_marker) {
            this();
        }

        @NonNull
        public final RealmResults searchQuery(@NonNull String stringSearch) {
            w9.k_2.f(stringSearch, "stringSearch");

            // An empty stringSearch drops the label condition. Both branches then pass through the
            // same A("label") and m() calls, so "" gives the same items as allQuery.
            return (
                    TextUtils.isEmpty(stringSearch) ?
                            ItemActions.factory.getRealm()
                                    .A0(StageItem.class)
                                    .k("type", "contact_") :
                            ItemActions.factory.getRealm()
                                    .A0(StageItem.class)
                                    .k("type", "contact_").b("label", stringSearch, Case.INSENSITIVE))
                    .A("label")
                    .m();
        }

        @NonNull
        public final RealmResults allQuery() {
            return ItemActions.factory.getRealm()
                    .A0(StageItem.class)
                    .k("type", "contact_")
                    .A("label")
                    .m();
        }

        private Companion() {
        }
    }

    /**
     * Use case for a single search string; equality and hashCode depend on stringSearch alone.
     */
    public final static class SearchContactsUseCase extends m0_2 {
        @NonNull
        private final String stringSearch;

        @NonNull
        @Override
        public g8.j_2 a() {

            final RealmResults results = ContactSearchUseCases.Companion.searchQuery(stringSearch);

            g8.j_2 stream;
            
            // A null result gives the stream from g8.j_2.n() instead of a SearchItemsResult.
            if (results != null) {
                // Each result set this callback receives goes to publishResults, which skips empty
                // sets.
                results.n(results2 -> ContactSearchUseCases.SearchContactsUseCase.publishResults(this, (RealmResults) results2));
                stream = g8.j_2.w(new SearchItemsResult(results));
            } else {
                stream = g8.j_2.n();
            }

            return stream;
        }

        public SearchContactsUseCase(@NonNull String stringSearch) {
            super();
            w9.k_2.f(stringSearch, "stringSearch");
            this.stringSearch = stringSearch;
        }

        private static void publishResults(ContactSearchUseCases.SearchContactsUseCase useCase, RealmResults results) {
            w9.k_2.f(useCase, "useCase");

                // Empty result sets are never published, so EventBus only receives a ResultWrapper
                // when there are matches.
                if (results.size() > 0) {
                    EventBus.INSTANCE.publish(new ResultWrapper(results));
                }
            }

        @Override
        public boolean equals(Object other) {
            // Two use cases with equal stringSearch are equal, consistent with hashCode below.
            return this == other || other instanceof ContactSearchUseCases.SearchContactsUseCase
                    && w9.k_2.a(this.stringSearch, ((ContactSearchUseCases.SearchContactsUseCase) other).stringSearch);
        }

        @Override
        public int hashCode() {
            return this.stringSearch.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "SearchApp(stringSearch=" + this.stringSearch + ")";
        }
    }

    /**
     * One shared instance; the private constructor keeps INSTANCE the only one.
     */
    public final static class AllContactsUseCase extends m0_2 {
        @NonNull
        public static final ContactSearchUseCases.AllContactsUseCase INSTANCE;

        @NonNull
        @Override
        public g8.j_2 a() {
            RealmResults results = ContactSearchUseCases.Companion.allQuery();

            g8.j_2 stream;
            // Same null handling and publishing as SearchContactsUseCase, applied to the
            // unfiltered query.
            if (results != null) {
                results.n(results2 -> ContactSearchUseCases.AllContactsUseCase.publishResults((RealmResults) results2));
                stream = g8.j_2.w(new AllItemsResult(results));
            } else {
                stream = g8.j_2.n();
            }

            return stream;
        }

        private static void publishResults(RealmResults results) {

            if (results.size() > 0) {
                EventBus.INSTANCE.publish(new ResultWrapper(results));
            }
        }

        private AllContactsUseCase() {
        }

        static {
            INSTANCE = new ContactSearchUseCases.AllContactsUseCase();
        }
    }
}
