package app.setitems;

import app.state.BasePresenter;

import runtime.Checks;

public final class SetItemsPresenter extends BasePresenter {

    public SetItemsPresenter(SetItemsViewState viewState, 
                            SetItemsViewModel viewModel,
                            SetItemsReducer reducer) {
        super(viewState, viewModel, reducer);
        Checks.checkParameter(viewState, "viewState");
        Checks.checkParameter(viewModel, "eventComposer");
        Checks.checkParameter(reducer, "resultComposer");
        // start runs inside the constructor, so the presenter is active as soon as it is built.
        start();
    }
}
