package app.shareitems;

import kotlin.jvm.internal.Intrinsics;

import app.state.AppCoordinator;

public abstract class BaseScreenPresenter extends AppCoordinator {
    /**
     * All three arguments are checked for null before the parent constructor receives them.
     */
    public BaseScreenPresenter(ViewState view, EventComposer sum, ResultReducer result) {
        Intrinsics.checkNotNullParameter(view, "viewState");
        Intrinsics.checkNotNullParameter(sum, "eventComposer");
        Intrinsics.checkNotNullParameter(result, "resultComposer");
        super(view, sum, result);
    }
}
