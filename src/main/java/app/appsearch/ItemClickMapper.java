package app.appsearch;

import app.result.ResultAction;

import app.shareitems.ItemClickEvent;
import app.shareitems.ItemClickResult;

import w9.l_2;

final class ItemClickMapper extends l_2 implements v9.l_2 {
    public static final ItemClickMapper INSTANCE;

    @Override
    public Object c(Object p1) {
        return map((ItemClickEvent) p1);
    }

    /**
     * Wraps the clicked item in an item click result
     * @param event the event
     * @return {@link ResultAction}
     */
    public final ResultAction map(ItemClickEvent event) {
        return new ResultAction( new ItemClickResult(event.getItem()));
    }

    ItemClickMapper() {
        super(1);
    }

    static {
        ItemClickMapper instance = new ItemClickMapper();
        INSTANCE = instance;
    }
}
