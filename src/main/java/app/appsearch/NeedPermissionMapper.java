package app.appsearch;

import app.result.ResultAction;

import app.shareitems.FinishedResult;
import app.shareitems.ItemsFetchAction;

import w9.l_2;

final class NeedPermissionMapper extends l_2 implements v9.l_2 {
    public static final NeedPermissionMapper INSTANCE;

    @Override
    public Object c(Object p1) {
        return map((ItemsFetchAction) p1);
    }

    /**
     * Always maps to the finished result
     * @param event the event
     * @return {@link ResultAction}
     */
    public final ResultAction map(ItemsFetchAction event) {
        return new ResultAction(FinishedResult.INSTANCE);
    }

    NeedPermissionMapper() {
        super(1);
    }

    static {
        NeedPermissionMapper instance = new NeedPermissionMapper();
        INSTANCE = instance;
    }
}
