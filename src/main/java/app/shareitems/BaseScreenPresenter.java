/*
 * Base presenter that hands its view state, event composer and result reducer to AppCoordinator
 * and keeps its own reference to the event composer so sendResult can push results through it.
 * Subscriptions registered with addDisposable are collected in one CompositeDisposable and cleared
 * when the presenter is destroyed.
 */
package app.shareitems;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import app.state.AppCoordinator;
import app.state.ViewResult;

public abstract class BaseScreenPresenter extends AppCoordinator {
    private final EventComposer eventComposer;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseScreenPresenter(ViewState view, EventComposer sum, ResultReducer result) {
        super(view, sum, result);
        Intrinsics.checkNotNullParameter(view, "viewState");
        Intrinsics.checkNotNullParameter(sum, "eventComposer");
        Intrinsics.checkNotNullParameter(result, "resultComposer");
        this.eventComposer = sum;
    }

    /**
     * A result that comes from outside the screen's events, such as a bus message.
     */
    public final void sendResult(ViewResult result) {
        eventComposer.sendResult(result);
    }

    public final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void destroy() {
        // Clearing comes before the parent's destroy, so no subscription held here is still active
        // when the coordinator tears down.
        disposables.clear();
        super.destroy();
    }
}
