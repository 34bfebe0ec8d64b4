/*
 * Presenter for the app-search screen. It starts the base presenter, then listens on the main
 * event bus for RealmResultBus events. Each app result list it receives becomes a ResultChange
 * sent through the presenter's result path. The bus subscription is handed to addDisposable, which
 * ties its lifetime to the base presenter.
 */
package app.appsearch;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;

import org.welvitra.recentappswitcher.android.EventBusMain;
import org.welvitra.recentappswitcher.android.RealmResultBus;

import app.shareitems.BaseScreenPresenter;
import app.shareitems.EventComposer;
import app.shareitems.ResultChange;
import app.shareitems.ResultReducer;
import app.shareitems.ViewState;

public final class AppSearchViewModel extends BaseScreenPresenter {

    public AppSearchViewModel(ViewState viewState, EventComposer eventMapper, ResultReducer resultComposer) {
        super(viewState, eventMapper, resultComposer);
        // start is called inside the constructor, so each instance is live as soon as it is built.
        this.start();

        Observable eventStream = EventBusMain.INSTANCE.onEventOf(RealmResultBus.class);
        AppSearchViewModel.EventHandler eventHandler = new AppSearchViewModel.EventHandler();
        // Each bus event goes through EventHandler.invoke, which returns Unit only to satisfy
        // Function1.
        Disposable disposable = eventStream.subscribe(o -> eventHandler.invoke(o));
        this.addDisposable(disposable);

    }

    /**
     * A one-argument function object; super(1) records its arity.
     */
    private final class EventHandler extends Lambda implements Function1 {

        EventHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object object) {
            onEvent((RealmResultBus) object);
            return Unit.INSTANCE;
        }

        /**
         * Send a Result change Event when the Event bus notifies.
         */
        public final void onEvent(RealmResultBus event) {
            // the bus carries the other pages' results too: this page takes its apps only
            if (!"app_".equals(((app.model.StageItem) ((java.util.List<?>) event.getResult()).get(0)).getType())) return;
            // Reached only when the first element is an app StageItem. The whole list, not just
            // that element, goes into the ResultChange.
            sendResult(new ResultChange(event.getResult()));
        }
    }


}
