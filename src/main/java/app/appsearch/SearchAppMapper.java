/*
 * Singleton function that turns each QueryEvent into an AppUseCase.SearchApp action carrying the
 * event's string, so the search text reaches the use case.
 */
package app.appsearch;

import kotlin.jvm.functions.Function1;

import app.shareitems.QueryEvent;

import kotlin.jvm.internal.Lambda;

final class SearchAppMapper extends Lambda implements Function1 {
    public static final SearchAppMapper INSTANCE;

    @Override
    public Object invoke(Object p1) {
        // Only QueryEvent arguments are valid; any other type fails this cast.
        return map((QueryEvent) p1);
    }


    /**
     * Maps the search Apps event
     */
    public final AppUseCase.SearchApp map(QueryEvent event) {
        return new AppUseCase.SearchApp(event.getString());
    }

    SearchAppMapper() {
        super(1);
    }

    static {
        SearchAppMapper instance = new SearchAppMapper();
            INSTANCE = instance;
    }
}
