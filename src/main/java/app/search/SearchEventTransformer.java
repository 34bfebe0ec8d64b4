package app.search;

import java.util.ArrayList;

import app.result.Result;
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
    public ArrayList transform(g8.j_2 events) {
        w9.k_2.f(events, "events");

        // One slot per event class, seven in all. Adding an event type means growing the array and
        // filling the new slot.
        g8.j_2[] observables = new g8.j_2[7];

        g8.j_2 viewCreateResults = events.C(ItemsRefreshAction.class);

        // Each mapper is a stateless singleton, so one instance serves every subscription.
        v9.l_2 viewCreateMapper = ViewCreateMapper.INSTANCE;
        observables[0] = viewCreateResults.x((event) -> toViewCreateResult(viewCreateMapper, event));

        g8.j_2 searchResults = events.C(QueryEvent.class);

        v9.l_2 searchAppMapper = SearchAppMapper.INSTANCE;
        observables[1] = searchResults.x((event) -> toSearchResult(searchAppMapper, event));

        g8.j_2 clickResults = events.C(ItemClickEvent.class);

        v9.l_2 itemClickMapper = ItemClickMapper.INSTANCE;
        observables[2] = clickResults.x((event) -> toItemClickResult(itemClickMapper, event));

        g8.j_2 currentResults = events.C(CurrentItemEvent.class);

        v9.l_2 currentItemMapper = CurrentItemMapper.INSTANCE;
        observables[3] = currentResults.x((event) -> toCurrentItemResult(currentItemMapper, event));

        g8.j_2 cleared = events.C(ClearAction.class);

        v9.l_2 permissionGrantedMapper = PermissionGrantedMapper.INSTANCE;
        observables[4] = cleared.x((event) -> toPermissionGrantedResult(permissionGrantedMapper, event));

        g8.j_2 fetchResults = events.C(ItemsFetchAction.class);

        v9.l_2 needPermissionMapper = NeedPermissionMapper.INSTANCE;
        observables[5] = fetchResults.x((event) -> toNeedPermissionResult(needPermissionMapper, event));

        g8.j_2 reloadResults = events.C(ItemsReloadAction.class);

        v9.l_2 unbindViewMapper = UnbindViewMapper.INSTANCE;
        observables[6] = reloadResults.x((event) -> toUnbindResult(unbindViewMapper, event));

        // Every stream is built the same way. The event class picks the mapper, and the mapper's
        // output is cast by the matching helper below.
        return q9.l_2.c(observables);
    }

    /**
     * Each helper casts the mapper's result. A mapper that returns another type makes the stream
     * fail with ClassCastException.
     */
    private static final SearchQueryAction.AllAppsTask toViewCreateResult(v9.l_2 tmp0, Object p0) {
        w9.k_2.f(tmp0, "$tmp0");
        return (SearchQueryAction.AllAppsTask) tmp0.c(p0);
    }

    private static final SearchQueryAction.SearchAppsTask toSearchResult(v9.l_2 tmp0, Object p0) {
        w9.k_2.f(tmp0, "$tmp0");
        return (SearchQueryAction.SearchAppsTask) tmp0.c(p0);
    }
    private static final Result toItemClickResult(v9.l_2 tmp0, Object p0) {
        w9.k_2.f(tmp0, "$tmp0");
        return (Result) tmp0.c(p0);
    }

    private static final Result toCurrentItemResult(v9.l_2 tmp0, Object p0) {
        w9.k_2.f(tmp0, "$tmp0");
        return (Result) tmp0.c(p0);
    }

    private static final Result toPermissionGrantedResult(v9.l_2 tmp0, Object p0) {
        w9.k_2.f(tmp0, "$tmp0");
        return (Result) tmp0.c(p0);
    }

    private static final Result toNeedPermissionResult(v9.l_2 tmp0, Object p0) {
        w9.k_2.f(tmp0, "$tmp0");
        return (Result) tmp0.c(p0);
    }

    private static final ItemActions.ClearRealm toUnbindResult(v9.l_2 tmp0, Object p0) {
        w9.k_2.f(tmp0, "$tmp0");
        return (ItemActions.ClearRealm) tmp0.c(p0);
    }
}
