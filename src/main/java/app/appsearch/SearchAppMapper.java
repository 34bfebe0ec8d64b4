package app.appsearch;

import app.shareitems.QueryEvent;

import w9.l_2;

final class SearchAppMapper extends l_2 implements v9.l_2 {
    public static final SearchAppMapper INSTANCE;

    @Override
    public Object c(Object p1) {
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
