/*
 * Singleton function that maps every ItemsRefreshAction to the AppUseCase.ViewCreate action.
 */
package app.appsearch;

import kotlin.jvm.functions.Function1;

import app.shareitems.ItemsRefreshAction;

import kotlin.jvm.internal.Lambda;

final class ViewCreateMapper extends Lambda implements Function1 {
    public static final ViewCreateMapper INSTANCE;

    @Override
    public Object invoke(Object p1) {
        return map((ItemsRefreshAction) p1);
    }

    public final AppUseCase.ViewCreate map(ItemsRefreshAction event) {
        // Returns the one shared ViewCreate instance, so every refresh yields the same object.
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
