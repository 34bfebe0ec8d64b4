/*
 * Splits the search screen's single event stream into seven typed streams and maps each one to an
 * action or a result. Each branch filters with ofType, applies a singleton mapper, and casts the
 * mapper's output through a small static helper. The seven mapped streams come back as one list in
 * a fixed order. Events of any other type pass none of the filters and are dropped.
 */
package app.search;

import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.usecase.ResultEmission;
import app.shareitems.ClearAction;
import app.shareitems.CurrentItemEvent;
import app.shareitems.EventComposer;
import app.shareitems.ItemActions;
import app.shareitems.ItemClickEvent;
import app.shareitems.ItemsFetchAction;
import app.shareitems.ItemsRefreshAction;
import app.shareitems.ItemsReloadAction;
import app.shareitems.QueryEvent;

public final class SearchEventTransformer extends EventComposer {

    @Override
    public ArrayList mapEvents(Observable events) {
        Intrinsics.checkNotNullParameter(events, "events");

        // Seven slots, one per event class. The returned list keeps this index order: refresh,
        // query, click, current item, clear, fetch, reload.
        Observable[] observables = new Observable[7];

        Observable viewCreateResults = events.ofType(ItemsRefreshAction.class);

        Function1 viewCreateMapper = ViewCreateMapper.INSTANCE;
        // An ItemsRefreshAction becomes the shared AllAppsTask instance.
        observables[0] = viewCreateResults.map((event) -> toViewCreateResult(viewCreateMapper, event));

        Observable searchResults = events.ofType(QueryEvent.class);

        Function1 searchAppMapper = SearchAppMapper.INSTANCE;
        // A QueryEvent becomes a SearchAppsTask built from its string.
        observables[1] = searchResults.map((event) -> toSearchResult(searchAppMapper, event));

        Observable clickResults = events.ofType(ItemClickEvent.class);

        Function1 itemClickMapper = ItemClickMapper.INSTANCE;
        // A click becomes a ResultEmission wrapping the clicked item.
        observables[2] = clickResults.map((event) -> toItemClickResult(itemClickMapper, event));

        Observable currentResults = events.ofType(CurrentItemEvent.class);

        Function1 currentItemMapper = CurrentItemMapper.INSTANCE;
        observables[3] = currentResults.map((event) -> toCurrentItemResult(currentItemMapper, event));

        Observable cleared = events.ofType(ClearAction.class);

        Function1 permissionGrantedMapper = PermissionGrantedMapper.INSTANCE;
        // A ClearAction yields ReorderedResult.
        observables[4] = cleared.map((event) -> toPermissionGrantedResult(permissionGrantedMapper, event));

        Observable fetchResults = events.ofType(ItemsFetchAction.class);

        Function1 needPermissionMapper = NeedPermissionMapper.INSTANCE;
        // An ItemsFetchAction yields FinishedResult.
        observables[5] = fetchResults.map((event) -> toNeedPermissionResult(needPermissionMapper, event));

        Observable reloadResults = events.ofType(ItemsReloadAction.class);

        Function1 unbindViewMapper = UnbindViewMapper.INSTANCE;
        // An ItemsReloadAction yields the ClearRealm action.
        observables[6] = reloadResults.map((event) -> toUnbindResult(unbindViewMapper, event));

        // arrayListOf puts the seven streams into a mutable list in array order.
        return CollectionsKt.arrayListOf(observables);
    }

    /**
     * Each helper checks that the mapper is non-null, invokes it and casts the result. A mapper
     * that returned another type would throw ClassCastException inside the stream and end it with
     * an error.
     */
    private static final SearchQueryAction.AllAppsTask toViewCreateResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SearchQueryAction.AllAppsTask) tmp0.invoke(p0);
    }

    private static final SearchQueryAction.SearchAppsTask toSearchResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SearchQueryAction.SearchAppsTask) tmp0.invoke(p0);
    }
    /**
     * The click, current-item, clear and fetch helpers share this shape; they differ only in which
     * branch calls them.
     */
    private static final ResultEmission toItemClickResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (ResultEmission) tmp0.invoke(p0);
    }

    private static final ResultEmission toCurrentItemResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (ResultEmission) tmp0.invoke(p0);
    }

    private static final ResultEmission toPermissionGrantedResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (ResultEmission) tmp0.invoke(p0);
    }

    private static final ResultEmission toNeedPermissionResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (ResultEmission) tmp0.invoke(p0);
    }

    private static final ItemActions.ClearRealm toUnbindResult(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (ItemActions.ClearRealm) tmp0.invoke(p0);
    }
}
