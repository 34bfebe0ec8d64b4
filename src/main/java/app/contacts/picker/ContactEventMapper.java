/*
 * Splits one stream of UI events into per-type streams and turns each event into a use case or a
 * result through a singleton Function1 mapper. mapEvents filters the shared Observable with ofType
 * for each of seven event classes and applies the matching mapper through a private cast helper.
 * It returns the resulting streams together in one list. Queries become SearchContactsUseCase,
 * refresh actions become the shared AllContactsUseCase, and clicks, current-item changes and
 * ClearAction become ResultEmission values.
 */
package app.contacts.picker;

import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.shareitems.ClearAction;
import app.usecase.ResultEmission;
import app.shareitems.EventComposer;
import app.shareitems.ItemActions;
import app.shareitems.ItemClickEvent;
import app.shareitems.ItemsFetchAction;
import app.shareitems.ItemsRefreshAction;
import app.shareitems.ItemsReloadAction;
import app.shareitems.QueryEvent;
import app.shareitems.CurrentItemEvent;

public final class ContactEventMapper extends EventComposer {

    /**
     * Each helper invokes the untyped Function1 and casts its result to the type that mapper
     * returns; a mismatched mapper fails with ClassCastException only when an event arrives, not
     * when the stream is built.
     */
    private static ContactSearchUseCases.SearchContactsUseCase toSearchApp(Function1 mapper, Object event) {
        return (ContactSearchUseCases.SearchContactsUseCase) mapper.invoke(event);
    }

    private static ContactSearchUseCases.AllContactsUseCase toViewCreate(Function1 mapper, Object event) {
        return (ContactSearchUseCases.AllContactsUseCase) mapper.invoke(event);
    }

    private static ResultEmission toItemClick(Function1 mapper, Object event) {
        return (ResultEmission) mapper.invoke(event);
    }

    private static ResultEmission toCurrentItemChange(Function1 mapper, Object event) {
        return (ResultEmission) mapper.invoke(event);
    }

    private static ResultEmission toPermissionGranted(Function1 mapper, Object event) {
        return (ResultEmission) mapper.invoke(event);
    }

    private static ResultEmission toNeedPermission(Function1 mapper, Object event) {
        return (ResultEmission) mapper.invoke(event);
    }

    private static ItemActions.ClearRealm toUnbindView(Function1 mapper, Object event) {
        return (ItemActions.ClearRealm) mapper.invoke(event);
    }

    /**
     * Each returned Observable sees only events of its own class, so an event matching none of the
     * seven classes is dropped; nothing is mapped until a returned stream is subscribed.
     */
    @Override
    public ArrayList mapEvents(
            @NonNull Observable events) {

        // Seven entries, one per event class, are passed to CollectionsKt.c, and its result is returned.
        // ItemsFetchAction yields FinishedResult, and ItemsReloadAction yields
        // ItemActions.ClearRealm.
        return CollectionsKt.arrayListOf(

                events
                        .ofType(QueryEvent.class)
                        .map(it -> toSearchApp(SearchAppMapper.INSTANCE, it)),

                events
                        .ofType(ItemsRefreshAction.class)
                        .map(it -> toViewCreate(ViewCreateMapper.INSTANCE, it)),

                events
                        .ofType(ItemClickEvent.class)
                        .map(it -> toItemClick(ItemClickMapper.INSTANCE, it)),

                events
                        .ofType(CurrentItemEvent.class)
                        .map(it -> toCurrentItemChange(CurrentItemMapper.INSTANCE, it)),

                events
                        .ofType(ClearAction.class)
                        .map(it -> toPermissionGranted(PermissionGrantedMapper.INSTANCE, it)),

                events
                        .ofType(ItemsFetchAction.class)
                        .map(it -> toNeedPermission(NeedPermissionMapper.INSTANCE, it)),

                events
                        .ofType(ItemsReloadAction.class)
                        .map(it -> toUnbindView(UnbindViewMapper.INSTANCE, it)));
    }
}
