/*
 * Passes state, view model and reducer to BasePresenter and calls start() as the last step of
 * construction, so a presenter is already started once it is built.
 */
package app.setitems;

import app.state.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class SetItemsPresenter extends BasePresenter {

    public SetItemsPresenter(SetItemsViewState viewState, 
                            SetItemsViewModel viewModel,
                            SetItemsReducer reducer) {
        super(viewState, viewModel, reducer);
        // These checks run after super(), so the base class sees the arguments before any null is
        // rejected.
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        Intrinsics.checkNotNullParameter(viewModel, "eventComposer");
        Intrinsics.checkNotNullParameter(reducer, "resultComposer");
        start();
    }
}
