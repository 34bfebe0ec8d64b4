/*
 * Maps each incoming ViewResult onto the screen's ViewState. applyResult, the ResultComposer entry
 * point, casts the navigator to ViewState and passes it to reduce. reduce picks a branch by the
 * result's runtime type and calls the matching ViewState mutator. Those mutators change the state
 * in place and return it, so for every matched type the returned state is the object passed in.
 */
package app.shareitems;

import kotlin.jvm.internal.Intrinsics;

import app.state.Navigator;
import app.state.ResultComposer;
import app.state.ViewResult;

public final class ResultReducer extends ResultComposer {
    public ResultReducer(ViewState state) {
        super(state);
        Intrinsics.checkNotNullParameter(state, "viewState");
    }

    /**
     * Types are tested in order and only the first match applies; DismissEvent and CancelEvent
     * share one branch. Any other type, such as EmptyResult, goes to the parent's applyResult, and
     * its return value is cast to ViewState.
     */
    public ViewState reduce(ViewResult result, ViewState state) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(state, "state");
        if (result instanceof ViewCreateSuccess) {
            state = state.withFirstResult(((ViewCreateSuccess) result).getRealmResult());
        } else if ((result instanceof DismissEvent) || (result instanceof CancelEvent)) {
            state = state.markDismissed();
        } else if (result instanceof SearchAppSuccess) {
            state = state.withThirdResult(((SearchAppSuccess) result).getRealmResult());
        } else if (result instanceof CurrentItemResult) {
            state = state.withPreviousItem(((CurrentItemResult) result).getItem());
        } else if (result instanceof ItemClickResult) {
            state = state.withSelectedItem(((ItemClickResult) result).getItem());
        } else if (result instanceof ReorderedResult) {
            state = state.markReordered();
        } else if (result instanceof FinishedResult) {
            state = state.markFinished();
        } else if (result instanceof ResultChange) {
            state = state.withSecondResult(((ResultChange) result).getRealmResult());
        } else if (result instanceof ShortcutLoadResult) {
            state = state.withResolveInfo(((ShortcutLoadResult) result).getResolveInfo());
        } else if (result instanceof ItemActions.SetCurrentItems.Success) {
            state = state.withSecondItem(((ItemActions.SetCurrentItems.Success) result).getItem());
        } else {
            state = (ViewState) super.applyResult(result, state);
        }
        return state;
    }

    @Override
    public Navigator applyResult(ViewResult result, Navigator navigator) {
        // The cast throws ClassCastException when the navigator is not a ViewState.
        return reduce(result, (ViewState) navigator);
    }
}
