/*
 * Turns the screen's event stream into result streams: transform splits the events by subtype with
 * ofType and maps each branch to its own result type. Next, previous and set-current results are
 * stamped with the count, title and subtitle held here. OK and unbind events go through shared
 * singleton mappers. The branches come back as a six-element list whose order is fixed by the
 * array slots.
 */
package app.setitems;

import java.util.ArrayList;

import app.result.OkButtonResult;
import app.state.EventTransformer;

import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class SetItemsViewModel extends EventTransformer {
    /**
     * count, title and subtitle are copied into every next, previous and set-current result this
     * view model builds.
     */
    private final int count;
    private final int index;
    private final String subtitle;
    private final String title;

    public SetItemsViewModel(int count, int index, String title, String subtitle) {
        super();
        this.count = count;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * These static accessors give the local mapper classes in transform access to the outer
     * instance's fields through SetItemsViewModel.this.
     */
    public static final String getTitle(SetItemsViewModel model) {
        return model.title;
    }

    public static final int getCount(SetItemsViewModel model) {
        return model.count;
    }

    public static final String getSubtitle(SetItemsViewModel model) {
        return model.subtitle;
    }

    /**
     * Each of these map helpers adapts a Function1 for Observable.map and casts whatever the
     * function returns. A wrong return type fails with ClassCastException inside the stream.
     */
    private static final ResultWithState.SetCurrentItems mapSetCurrent(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ResultWithState.SetCurrentItems) function.invoke(value);
    }

    private static final ResultWithState.ItemAction mapItemAction(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ResultWithState.ItemAction) function.invoke(value);
    }

    private static final ResultWithState.NextButton mapNext(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ResultWithState.NextButton) function.invoke(value);
    }

    private static final ResultWithState.PreviousItem mapPrevious(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ResultWithState.PreviousItem) function.invoke(value);
    }

    private static final OkButtonResult mapOkResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (OkButtonResult) function.invoke(value);
    }

    private static final ResultWithState.EmptyAction mapUnbind(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ResultWithState.EmptyAction) function.invoke(value);
    }

    @Override
    public ArrayList transform(Observable events) {
        Intrinsics.checkNotNullParameter(events, "events");
        // One slot per event type; the order of the slots set below is the order of the returned
        // list.
        Observable[] stream = new Observable[6];

        // ofType both filters and casts, so each mapper only ever receives its own event class.
        Observable setCurrentEvents = events.ofType(SetCurrentItem.class);
        final class SetCurrentItemMapper extends Lambda implements Function1 {
            SetCurrentItemMapper() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                return apply((SetCurrentItem) o);
            }

            public final ResultWithState.SetCurrentItems apply(SetCurrentItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The event supplies the item and its index; count, title and subtitle come from
                // this view model.
                return new ResultWithState.SetCurrentItems(it.getItem(), it.getCurrent(),
                        getCount(SetItemsViewModel.this),
                        getTitle(SetItemsViewModel.this),
                        getSubtitle(SetItemsViewModel.this));
            }
        }
        // A new mapper instance is made on each transform call and holds this view model to read
        // its fields.
        Function1 function = new SetCurrentItemMapper();
        Observable setCurrentActions = setCurrentEvents.map(o -> mapSetCurrent(function, o));
        // checkNotNullExpressionValue throws if the mapped stream reference is null; its message
        // text only serves diagnostics.
        Intrinsics.checkNotNullExpressionValue(setCurrentActions, "override fun toActionObs\u2026indView }\n        )\n    }");
        stream[0] = setCurrentActions;

        Observable itemEvents = events.ofType(ItemEvent.class);
        final class ItemEventMapper extends Lambda implements Function1 {
            ItemEventMapper() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNull(o);
                return apply(null);
            }

            public final ResultWithState.ItemAction apply(ItemEvent it) {
                Intrinsics.checkNotNullParameter(it, "it");
                throw null;
            }
        }
        Function1 function2 = new ItemEventMapper();
        Observable itemActions = itemEvents.map(o -> mapItemAction(function2, o));
        Intrinsics.checkNotNullExpressionValue(itemActions, "override fun toActionObs\u2026indView }\n        )\n    }");
        stream[1] = itemActions;

        Observable nextEvents = events.ofType(NextButton.class);
        final class NextButtonMapper extends Lambda implements Function1 {
            NextButtonMapper() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                return apply((NextButton) o);
            }

            public final ResultWithState.NextButton apply(NextButton it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Carries the index that was current at the press, plus this view model's count,
                // title and subtitle.
                return new ResultWithState.NextButton(it.getCurrent(), getCount(SetItemsViewModel.this),
                        getTitle(SetItemsViewModel.this),
                        getSubtitle(SetItemsViewModel.this));
            }
        }
        Function1 function3 = new NextButtonMapper();
        Observable nextActions = nextEvents.map(o -> mapNext(function3, o));
        Intrinsics.checkNotNullExpressionValue(nextActions, "override fun toActionObs\u2026indView }\n        )\n    }");
        stream[2] = nextActions;

        Observable previousEvents = events.ofType(PreviousButton.class);
        final class PreviousButtonMapper extends Lambda implements Function1 {
            PreviousButtonMapper() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                return apply((PreviousButton) o);
            }

            public final ResultWithState.PreviousItem apply(PreviousButton it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Same shape as the next result, built from the index that was current when
                // previous was pressed.
                return new ResultWithState.PreviousItem(it.getCurrent(), getCount(SetItemsViewModel.this),
                        getTitle(SetItemsViewModel.this),
                        getSubtitle(SetItemsViewModel.this));
            }
        }
        Function1 function4 = new PreviousButtonMapper();
        Observable previousActions = previousEvents.map(o -> mapPrevious(function4, o));
        Intrinsics.checkNotNullExpressionValue(previousActions, "override fun toActionObs\u2026indView }\n        )\n    }");
        stream[3] = previousActions;

        Observable okEvents = events.ofType(OkButton.class);
        // OK and unbind events carry no data, so one shared mapper instance serves every call.
        Function1 okMapper = OkButtonMapper.INSTANCE;
        Observable okActions = okEvents.map(o -> mapOkResult(okMapper, o));
        Intrinsics.checkNotNullExpressionValue(okActions, "events.ofType(OkButton::\u2026tResult(OkButtonResult) }");
        stream[4] = okActions;

        Observable unbindEvents = events.ofType(UnbindView.class);
        Function1 unbindMapper = UnbindViewMapper.INSTANCE;
        Observable unbindActions = unbindEvents.map(o -> mapUnbind(unbindMapper, o));
        Intrinsics.checkNotNullExpressionValue(unbindActions, "events.ofType(UnbindView\u2026ItemsUseCase.UnbindView }");
        stream[5] = unbindActions;
        // arrayListOf keeps the array order: 0 set-current, 1 item events, 2 next, 3 previous, 4
        // OK, 5 unbind.
        return CollectionsKt.arrayListOf(stream);
    }

}
