/*
 * View model for the choose-item screen, built on BaseScreenPresenter's event pipeline. The
 * constructor starts the pipeline and then subscribes to the app-wide EventBusMain. The inner
 * ResultHandler passes each bus event through applyResult to sendResult. The subscription is
 * registered through addDisposable.
 */
package app.chooseitem;

import org.welvitra.recentappswitcher.android.EventBusMain;
import org.welvitra.recentappswitcher.android.RealmResultBus;
import app.shareitems.BaseScreenPresenter;
import app.shareitems.EventComposer;
import app.shareitems.ResultChange;
import app.shareitems.ResultReducer;
import app.shareitems.ViewState;
import app.state.ViewResult;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * On top of the base pipeline, every RealmResultBus from EventBusMain is wrapped in a ResultChange
 * and processed here.
 */
public final class ChooseItemViewModel extends BaseScreenPresenter {


    /**
     * start() runs before the bus subscription is made, so the pipeline is already started when
     * the first bus result is handed to sendResult.
     */
    public ChooseItemViewModel(ViewState viewState, EventComposer eventComposer, ResultReducer resultComposer) {
        super(viewState, eventComposer, resultComposer);
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        Intrinsics.checkNotNullParameter(eventComposer, "eventComposer");
        Intrinsics.checkNotNullParameter(resultComposer, "resultComposer");
        this.start();
        Function1 handler = new ResultHandler();
        Disposable disposable = EventBusMain.INSTANCE.onEventOf(RealmResultBus.class).subscribe((o) -> dispatch(handler, o));
        Intrinsics.checkNotNullExpressionValue(disposable, "EventBusMain.onEventOf(R…esultChange(it.result)) }");
        this.addDisposable(disposable);

    }
    /**
     * Forwards one result into the pipeline via sendResult; every bus event reaches the view model
     * through this call.
     */
    public static void applyResult(ChooseItemViewModel viewModel, ViewResult result) {
        viewModel.sendResult(result);
    }
    /**
     * Calls the handler with one bus event. A null handler fails the check first, and an object
     * that is not a RealmResultBus fails the cast inside ResultHandler.invoke.
     */
    private static void dispatch(Function1 handler, Object o){
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(o);
    }

    private final class ResultHandler extends Lambda implements Function1 {

        ResultHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object parameter){
            this.handleResult((RealmResultBus)parameter);
            return Unit.INSTANCE;
        }

        public final void handleResult(RealmResultBus event) {
            ChooseItemViewModel viewModel = ChooseItemViewModel.this;
            // The raw getResult() value is wrapped rather than passed on, so the pipeline receives
            // it as a ViewResult like any other result.
            ViewResult result = (ViewResult)(new ResultChange(event.getResult()));
            applyResult(viewModel, result);
        }


    }
}
