package app.shareitems;

import kotlin.jvm.internal.Intrinsics;

import app.state.Navigator;
import app.state.ResultComposer;
import state.ViewResult;

/**
 * Maps each screen result type to a single ViewState update.
 */
public final class ResultReducer extends ResultComposer {
    public ResultReducer(ViewState state) {
        Intrinsics.checkNotNullParameter(state, "viewState");
        super(state);
    }

    /**
     * The with and mark calls change state in place and return it, so the result is the same
     * object as the argument.
     */
    public ViewState reduce(ViewResult result, ViewState state) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(state, "state");
        // The first matching instanceof wins, so a result type that matches two branches only
        // reaches the earlier one.
        if (result instanceof FirstResult) {
            state = state.withFirstResult(((FirstResult) result).getRealmResult());
        } else if ((result instanceof DismissEvent) || (result instanceof CancelEvent)) {
            state = state.markDismissed();
        } else if (result instanceof ThirdResult) {
            state = state.withThirdResult(((ThirdResult) result).getRealmResult());
        } else if (result instanceof PreviousItemResult) {
            state = state.withPreviousItem(((PreviousItemResult) result).getItem());
        } else if (result instanceof ResultWithState) {
            state = state.withSelectedItem(((ResultWithState) result).getItem());
        } else if (result instanceof ReorderedResult) {
            state = state.markReordered();
        } else if (result instanceof FinishedResult) {
            state = state.markFinished();
        } else if (result instanceof SecondResult) {
            state = state.withSecondResult(((SecondResult) result).getRealmResult());
        } else if (result instanceof AppUtils) {
            state = state.withResolveInfo(((AppUtils) result).getResolveInfo());
        } else if (result instanceof ItemActions.SetCurrentItems.Success) {
            state = state.withSecondItem(((ItemActions.SetCurrentItems.Success) result).getItem());
        } else {
            state = (ViewState) super.applyResult(result, state);
        }
        return state;
    }

    @Override
    public Navigator applyResult(ViewResult result, Navigator navigator) {
        // The cast throws ClassCastException when navigator is not a ViewState.
        return reduce(result, (ViewState) navigator);
    }
}
