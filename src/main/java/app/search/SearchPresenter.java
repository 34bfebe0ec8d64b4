/*
 * Search-screen presenter that passes its view state, event composer and result reducer to
 * BaseScreenPresenter, starts it, and then listens on the app's main event bus. Every
 * LoadNewListAction on the bus makes it send EmptyResult. That bus subscription is registered
 * through addDisposable.
 */
package app.search;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.welvitra.recentappswitcher.android.EventBusMain;
import org.welvitra.recentappswitcher.android.LoadNewListAction;
import app.shareitems.BaseScreenPresenter;
import app.shareitems.EmptyResult;
import app.shareitems.EventComposer;
import app.shareitems.ResultReducer;
import app.shareitems.ViewState;

public final class SearchPresenter extends BaseScreenPresenter {

    public SearchPresenter(ViewState viewState, EventComposer eventComposer, ResultReducer resultComposer) {
        super(viewState, eventComposer, resultComposer);
        // These checks run after super has already received the arguments, so a null reaches the
        // base constructor before it is rejected here.
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        Intrinsics.checkNotNullParameter(eventComposer, "eventComposer");
        Intrinsics.checkNotNullParameter(resultComposer, "resultComposer");
        // start() runs before the event subscription is made.
        start();

        // Only LoadNewListAction events are taken from the bus.
        Observable events = EventBusMain.INSTANCE.onEventOf(LoadNewListAction.class);
        // Applies an empty result whenever a LoadNewListAction event arrives
        final class LoadNewHandler extends Lambda implements Function1 {
            LoadNewHandler() {
                super(1);
            }

            /**
             * Any LoadNewListAction, whatever its contents, resets the screen to EmptyResult.
             */
            @Override
            public Object invoke(Object o) {
                onLoadNewAction((LoadNewListAction) o);
                return Unit.INSTANCE;
            }

            public final void onLoadNewAction(LoadNewListAction loadNewAction) {
                SearchPresenter.this.sendResult(EmptyResult.INSTANCE);
            }
        }
        Function1 handler = new LoadNewHandler();
        // The lambda forwards each event to the handler through dispatch, which drops the
        // handler's Unit result.
        Disposable subscription = events.subscribe((o) -> dispatch(handler, o));
        Intrinsics.checkNotNullExpressionValue(subscription, "EventBusMain.onEventOf(L…reResult(LoadNewListAction) }");
        addDisposable(subscription);
    }

    /**
     * Checks that the handler is non-null, then calls it. Because subscribe was given no error
     * consumer, an exception thrown here reaches RxJava's global error handler.
     */
    private static final void dispatch(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }
}
