package app.appsearch;

import g8.j_2;

import app.permission.EventBus;
import app.permission.ResultChangedEvent;

import app.shareitems.BaseScreenPresenter;
import app.shareitems.EventComposer;
import app.shareitems.ResultChange;
import app.shareitems.ResultReducer;
import app.shareitems.ViewState;

public final class AppSearchViewModel extends BaseScreenPresenter {

    public AppSearchViewModel(ViewState viewState, EventComposer eventMapper, ResultReducer resultComposer) {
        super(viewState, eventMapper, resultComposer);
        // start() is called before subscribing, so the base presenter is started before any
        // ResultChangedEvent can reach it.
        this.start();

        j_2 eventStream = EventBus.Companion.onEventOf(ResultChangedEvent.class);
        AppSearchViewModel.EventHandler eventHandler = new AppSearchViewModel.EventHandler();
        // The subscription is handed to addDisposable, which ties its lifetime to this presenter.
        j8.b_2 disposable = eventStream.G(o -> eventHandler.c(o));
        this.addDisposable(disposable);

    }

    private final class EventHandler extends w9.l_2 implements v9.l_2 {

        EventHandler() {
            super(1);
        }

        /**
         * Untyped callback used by the subscription. It casts to ResultChangedEvent, so any other
         * type throws ClassCastException.
         */
        @Override
        public Object c(Object object) {
            onEvent((ResultChangedEvent) object);
            return p9.p_2.a;
        }

        /**
         * Send a Result change Event when the Event bus notifies.
         */
        public final void onEvent(ResultChangedEvent event) {
            sendResult(new ResultChange(event.getResult()));
        }
    }


}
