package app.setitems;

import app.state.ResultComposer;
import app.state.ViewResult;
import app.state.ViewState;

import runtime.Checks;

public final class SetItemsReducer extends ResultComposer {
    public SetItemsReducer(SetItemsViewState viewState) {
        super(viewState);
        Checks.checkParameter(viewState, "viewState");
    }

    @Override
    public ViewState applyResult(ViewResult result, ViewState state) {
        // Casts the state; any ViewState other than SetItemsViewState throws ClassCastException.
        return reduce(result, (SetItemsViewState) state);
    }

    /**
     * Next and previous successes replace the current index and item. Item results set the
     * previous item, set-current successes set the next item, and CloseResult marks the state
     * closeable.
     */
    public SetItemsViewState reduce(ViewResult result, SetItemsViewState state) {
        Checks.checkParameter(result, "result");
        Checks.checkParameter(state, "state");
        if (result instanceof SlotQueries.NextButton.Success) {
            return state.setCurrentItem(((SlotQueries.NextButton.Success)result).getCurrentIndex(), 
                    ((SlotQueries.NextButton.Success)result).getItem());
        } else if (result instanceof SlotQueries.PreviousItem.Success) {
            return state.setCurrentItem(((SlotQueries.PreviousItem.Success)result).getCurrentIndex(), 
                    ((SlotQueries.PreviousItem.Success)result).getItem());
        } else if (result instanceof SlotQueries.ItemAction.ItemResult) {
            return state.setPreviousItem(((SlotQueries.ItemAction.ItemResult)result).getItem());
        } else if (result instanceof SlotQueries.SetCurrentItems.Success) {
            return state.setNextItem(((SlotQueries.SetCurrentItems.Success)result).getItem());
        } else {
            if (result instanceof CloseResult) {
                return state.markCloseable();
            }

            // Any other result goes to the base composer, whose return value is cast back to
            // SetItemsViewState.
            return (SetItemsViewState)super.applyResult(result, state);
        }
    }
}
