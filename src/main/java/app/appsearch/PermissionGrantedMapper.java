package app.appsearch;

import app.result.ResultAction;

import app.shareitems.ClearAction;
import app.shareitems.ReorderedResult;

import w9.l_2;

final class PermissionGrantedMapper extends l_2 implements v9.l_2 {
    public static final PermissionGrantedMapper INSTANCE;

    @Override
    public Object c(Object p1) {
        return map((ClearAction) p1);
    }

    /**
     * Always maps to the reordered result
     * @param event the event
     * @return {@link ResultAction}
     */
    public final ResultAction map(ClearAction event) {
        return new ResultAction(ReorderedResult.INSTANCE);
    }

    PermissionGrantedMapper() {
        super(1);
    }

    static {
        PermissionGrantedMapper instance = new PermissionGrantedMapper();
        INSTANCE = instance;
    }
}
