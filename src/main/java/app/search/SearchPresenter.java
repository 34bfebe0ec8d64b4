package app.search;

import app.permission.EventBus;
import app.permission.LoadNewAction;
import app.shareitems.BaseScreenPresenter;
import app.shareitems.EmptyResult;
import app.shareitems.EventComposer;
import app.shareitems.ResultReducer;
import app.shareitems.ViewState;

public final class SearchPresenter extends BaseScreenPresenter {

    public SearchPresenter(ViewState viewState, EventComposer eventComposer, ResultReducer resultComposer) {
        super(viewState, eventComposer, resultComposer);
        w9.k_2.f(viewState, "viewState");
        w9.k_2.f(eventComposer, "eventComposer");
        w9.k_2.f(resultComposer, "resultComposer");
        // initialize() runs before the event subscription is made.
        initialize();

        g8.j_2 events = EventBus.Companion.onEventOf(LoadNewAction.class);
        // Applies an empty result whenever a LoadNewAction event arrives
        final class LoadNewHandler extends w9.l_2 implements v9.l_2 {
            LoadNewHandler() {
                super(1);
            }

            /**
             * Any LoadNewAction, whatever its contents, resets the screen to EmptyResult.
             */
            @Override
            public Object c(Object o) {
                onLoadNewAction((LoadNewAction) o);
                return p9.p_2.a;
            }

            public final void onLoadNewAction(LoadNewAction loadNewAction) {
                SearchPresenter.this.applyResult(EmptyResult.INSTANCE);
            }
        }
        v9.l_2 handler = new LoadNewHandler();
        j8.b_2 subscription = events.G((o) -> dispatch(handler, o));
        w9.k_2.e(subscription, "EventBusMain.onEventOf(L…reResult(LoadNewAction) }");
        // The subscription is handed to the base presenter rather than kept in a field.
        addSubscription(subscription);
    }

    /**
     * Bridges the stream callback to the handler and passes every event through unchanged.
     */
    private static final void dispatch(v9.l_2 tmp0, Object p0) {
        w9.k_2.f(tmp0, "$tmp0");
        tmp0.c(p0);
    }
}
