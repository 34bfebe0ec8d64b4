/*
 * Folds each ViewResult into the screen's SetItemsViewState through its setters. The state is
 * changed in place and the same instance is returned. Result types this class does not handle go
 * on to ResultComposer.applyResult.
 */
package app.setitems;

import app.state.ResultComposer;
import app.state.ViewResult;
import app.state.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class SetItemsReducer extends ResultComposer {
    public SetItemsReducer(SetItemsViewState viewState) {
        super(viewState);
        Intrinsics.checkNotNullParameter(viewState, "viewState");
    }

    @Override
    public Navigator applyResult(ViewResult result, Navigator state) {
        // The base signature passes a Navigator, and the cast fails for any state other than
        // SetItemsViewState.
        return reduce(result, (SetItemsViewState) state);
    }

    public SetItemsViewState reduce(ViewResult result, SetItemsViewState state) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(state, "state");
        if (result instanceof ResultWithState.NextButton.Success) {
            return state.setCurrentItem(((ResultWithState.NextButton.Success)result).getCurrentIndex(), 
                    ((ResultWithState.NextButton.Success)result).getItem());
        } else if (result instanceof ResultWithState.PreviousItem.Success) {
            return state.setCurrentItem(((ResultWithState.PreviousItem.Success)result).getCurrentIndex(), 
                    ((ResultWithState.PreviousItem.Success)result).getItem());
        } else if (result instanceof ResultWithState.ItemAction.ItemResult) {
            // An item-action result fills the previous-item slot, and a set-current-items success
            // fills the next-item slot.
            return state.setPreviousItem(((ResultWithState.ItemAction.ItemResult)result).getItem());
        } else if (result instanceof ResultWithState.SetCurrentItems.Success) {
            return state.setNextItem(((ResultWithState.SetCurrentItems.Success)result).getItem());
        } else {
            // CloseResult is tested after the four success types and before the fallback, so it
            // never reaches the base class.
            if (result instanceof CloseResult) {
                return state.markCloseable();
            }

            return (SetItemsViewState)super.applyResult(result, state);
        }
    }
}
