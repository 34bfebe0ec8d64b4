package app.appsearch;

import app.result.ResultAction;

import app.shareitems.CurrentItemChangeResult;
import app.shareitems.CurrentItemEvent;

import w9.l_2;

final class CurrentItemMapper extends l_2 implements v9.l_2 {
    public static final CurrentItemMapper INSTANCE;

    @Override
    public Object c(Object p1) {
        return map((CurrentItemEvent) p1);
    }

    /**
     * Wraps the current item in an item change result
     * @param event the event
     * @return {@link ResultAction}
     */
    public final ResultAction map(CurrentItemEvent event) {
        return new ResultAction( new CurrentItemChangeResult(event.getItem()));
    }

    CurrentItemMapper() {
        super(1);
    }

    static {
        CurrentItemMapper instance = new CurrentItemMapper();
        INSTANCE = instance;
    }
}
