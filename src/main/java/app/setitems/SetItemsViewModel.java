package app.setitems;

import java.util.ArrayList;

import app.result.OkButtonResult;
import app.state.EventMapper;

import collections.Lists;

import functions.Consumer;

import runtime.Checks;
import runtime.LambdaBase;

import stream.ItemClickStream;

/**
 * Turns the UI event stream into six action streams, one per event class. Each action carries the
 * count, title and subtitle held here.
 */
public final class SetItemsViewModel extends EventMapper {
    private final int count;
    private final int index;
    private final String subtitle;
    private final String title;

    /**
     * SetItemsModule passes its own index here as count and its position as index.
     */
    public SetItemsViewModel(int count, int index, String title, String subtitle) {
        super();
        this.count = count;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Static accessors let the local mapper classes read these fields through
     * SetItemsViewModel.this.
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
     * The map helpers cast a mapper's untyped result to the action type expected downstream. A
     * mapper returning another type throws ClassCastException here.
     */
    private static final SlotQueries.SetCurrentItems mapSetCurrent(Consumer function, Object value) {
        Checks.checkParameter(function, "$tmp0");
        return (SlotQueries.SetCurrentItems) function.invoke(value);
    }

    private static final SlotQueries.ItemAction mapItemAction(Consumer function, Object value) {
        Checks.checkParameter(function, "$tmp0");
        return (SlotQueries.ItemAction) function.invoke(value);
    }

    private static final SlotQueries.NextButton mapNext(Consumer function, Object value) {
        Checks.checkParameter(function, "$tmp0");
        return (SlotQueries.NextButton) function.invoke(value);
    }

    private static final SlotQueries.PreviousItem mapPrevious(Consumer function, Object value) {
        Checks.checkParameter(function, "$tmp0");
        return (SlotQueries.PreviousItem) function.invoke(value);
    }

    private static final OkButtonResult mapOkResult(Consumer function, Object value) {
        Checks.checkParameter(function, "$tmp0");
        return (OkButtonResult) function.invoke(value);
    }

    private static final SlotQueries.EmptyAction mapUnbind(Consumer function, Object value) {
        Checks.checkParameter(function, "$tmp0");
        return (SlotQueries.EmptyAction) function.invoke(value);
    }

    @Override
    public ArrayList toActions(ItemClickStream events) {
        Checks.checkParameter(events, "events");
        // The slot index fixes the order of the returned list: set-current, item, next, previous,
        // ok, unbind.
        ItemClickStream[] stream = new ItemClickStream[6];

        ItemClickStream setCurrentEvents = events.ofType(SetCurrentItem.class);
        final class SetCurrentItemMapper extends LambdaBase implements Consumer {
            SetCurrentItemMapper() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                return apply((SetCurrentItem) o);
            }

            public final SlotQueries.SetCurrentItems apply(SetCurrentItem it) {
                Checks.checkParameter(it, "it");
                // A set-current action carries the picked item and its index, plus the count,
                // title and subtitle.
                return new SlotQueries.SetCurrentItems(it.getItem(), it.getCurrent(),
                        getCount(SetItemsViewModel.this),
                        getTitle(SetItemsViewModel.this),
                        getSubtitle(SetItemsViewModel.this));
            }
        }
        Consumer function = new SetCurrentItemMapper();
        ItemClickStream setCurrentActions = setCurrentEvents.map(o -> mapSetCurrent(function, o));
        Checks.checkExpression(setCurrentActions, "override fun toActionObs\u2026indView }\n        )\n    }");
        stream[0] = setCurrentActions;

        ItemClickStream itemEvents = events.ofType(ItemEvent.class);
        final class ItemEventMapper extends LambdaBase implements Consumer {
            ItemEventMapper() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                android.support.v4.media.session.b_2.a(o);
                return apply(null);
            }

            public final SlotQueries.ItemAction apply(ItemEvent it) {
                Checks.checkParameter(it, "it");
                throw null;
            }
        }
        Consumer function2 = new ItemEventMapper();
        ItemClickStream itemActions = itemEvents.map(o -> mapItemAction(function2, o));
        Checks.checkExpression(itemActions, "override fun toActionObs\u2026indView }\n        )\n    }");
        stream[1] = itemActions;

        ItemClickStream nextEvents = events.ofType(NextButton.class);
        final class NextButtonMapper extends LambdaBase implements Consumer {
            NextButtonMapper() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                return apply((NextButton) o);
            }

            /**
             * Next and previous actions carry only the index; the item comes back in the Success
             * result the reducer handles.
             */
            public final SlotQueries.NextButton apply(NextButton it) {
                Checks.checkParameter(it, "it");
                return new SlotQueries.NextButton(it.getCurrent(), getCount(SetItemsViewModel.this),
                        getTitle(SetItemsViewModel.this),
                        getSubtitle(SetItemsViewModel.this));
            }
        }
        Consumer function3 = new NextButtonMapper();
        ItemClickStream nextActions = nextEvents.map(o -> mapNext(function3, o));
        Checks.checkExpression(nextActions, "override fun toActionObs\u2026indView }\n        )\n    }");
        stream[2] = nextActions;

        ItemClickStream previousEvents = events.ofType(PreviousButton.class);
        final class PreviousButtonMapper extends LambdaBase implements Consumer {
            PreviousButtonMapper() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                return apply((PreviousButton) o);
            }

            public final SlotQueries.PreviousItem apply(PreviousButton it) {
                Checks.checkParameter(it, "it");
                return new SlotQueries.PreviousItem(it.getCurrent(), getCount(SetItemsViewModel.this),
                        getTitle(SetItemsViewModel.this),
                        getSubtitle(SetItemsViewModel.this));
            }
        }
        Consumer function4 = new PreviousButtonMapper();
        ItemClickStream previousActions = previousEvents.map(o -> mapPrevious(function4, o));
        Checks.checkExpression(previousActions, "override fun toActionObs\u2026indView }\n        )\n    }");
        stream[3] = previousActions;

        ItemClickStream okEvents = events.ofType(OkButton.class);
        // The OK and unbind mappers hold no state, so shared singletons are reused instead of new
        // local classes.
        Consumer okMapper = OkButtonMapper.INSTANCE;
        ItemClickStream okActions = okEvents.map(o -> mapOkResult(okMapper, o));
        Checks.checkExpression(okActions, "events.ofType(OkButton::\u2026tResult(OkButtonResult) }");
        stream[4] = okActions;

        ItemClickStream unbindEvents = events.ofType(UnbindView.class);
        Consumer unbindMapper = UnbindViewMapper.INSTANCE;
        ItemClickStream unbindActions = unbindEvents.map(o -> mapUnbind(unbindMapper, o));
        Checks.checkExpression(unbindActions, "events.ofType(UnbindView\u2026ItemsUseCase.UnbindView }");
        stream[5] = unbindActions;
        return Lists.arrayListOf(stream);
    }

}
