package app.appsearch;

import app.shareitems.ItemsRefreshAction;

import w9.l_2;

final class ViewCreateMapper extends l_2 implements v9.l_2 {
    public static final ViewCreateMapper INSTANCE;

    @Override
    public Object c(Object p1) {
        return map((ItemsRefreshAction) p1);
    }

    /**
     * The event's content is ignored. Every refresh action yields the same shared ViewCreate
     * instance.
     */
    public final AppUseCase.ViewCreate map(ItemsRefreshAction event) {
        return AppUseCase.ViewCreate.INSTANCE;
    }

    ViewCreateMapper() {
        super(1);
    }

    static {
        ViewCreateMapper instance = new ViewCreateMapper();
        INSTANCE = instance;
    }
}
