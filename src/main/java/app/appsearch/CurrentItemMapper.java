package app.appsearch;

import kotlin.jvm.functions.Function1;

import app.usecase.ResultEmission;

import app.shareitems.CurrentItemResult;
import app.shareitems.CurrentItemEvent;

import kotlin.jvm.internal.Lambda;

final class CurrentItemMapper extends Lambda implements Function1 {
    public static final CurrentItemMapper INSTANCE;

    @Override
    public Object invoke(Object p1) {
        return map((CurrentItemEvent) p1);
    }

    /**
     * Wraps the current item in an item change result
     * @param event the event
     * @return {@link ResultEmission}
     */
    public final ResultEmission map(CurrentItemEvent event) {
        return new ResultEmission( new CurrentItemResult(event.getItem()));
    }

    CurrentItemMapper() {
        super(1);
    }

    static {
        CurrentItemMapper instance = new CurrentItemMapper();
        INSTANCE = instance;
    }
}
