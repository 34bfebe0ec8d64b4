package app.appsearch;

import kotlin.jvm.functions.Function1;

import app.usecase.ResultEmission;

import app.shareitems.ItemClickEvent;
import app.shareitems.ItemClickResult;

import kotlin.jvm.internal.Lambda;

final class ItemClickMapper extends Lambda implements Function1 {
    public static final ItemClickMapper INSTANCE;

    @Override
    public Object invoke(Object p1) {
        return map((ItemClickEvent) p1);
    }

    /**
     * Wraps the clicked item in an item click result
     * @param event the event
     * @return {@link ResultEmission}
     */
    public final ResultEmission map(ItemClickEvent event) {
        return new ResultEmission( new ItemClickResult(event.getItem()));
    }

    ItemClickMapper() {
        super(1);
    }

    static {
        ItemClickMapper instance = new ItemClickMapper();
        INSTANCE = instance;
    }
}
