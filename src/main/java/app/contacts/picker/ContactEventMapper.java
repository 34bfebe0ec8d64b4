package app.contacts.picker;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.shareitems.ClearAction;
import app.shareitems.EventComposer;
import app.shareitems.ItemActions;
import app.shareitems.ItemClickEvent;
import app.shareitems.ItemsFetchAction;
import app.shareitems.ItemsRefreshAction;
import app.shareitems.ItemsReloadAction;
import app.shareitems.QueryEvent;
import app.shareitems.CurrentItemEvent;

/**
 * Routes each incoming event class to a mapper. The pairing goes by event class, not by mapper
 * name: ClearAction goes through PermissionGrantedMapper and yields a ReorderedResult.
 */
public final class ContactEventMapper extends EventComposer {

    /**
     * Each helper casts the mapper's output to the type its entry expects; a mapper returning any
     * other type throws ClassCastException here.
     */
    private static ContactSearchUseCases.SearchContactsUseCase toSearchApp(v9.l_2 mapper, Object event) {
        return (ContactSearchUseCases.SearchContactsUseCase) mapper.c(event);
    }

    private static ContactSearchUseCases.AllContactsUseCase toViewCreate(v9.l_2 mapper, Object event) {
        return (ContactSearchUseCases.AllContactsUseCase) mapper.c(event);
    }

    private static h3.c_2 toItemClick(v9.l_2 mapper, Object event) {
        return (h3.c_2) mapper.c(event);
    }

    private static h3.c_2 toCurrentItemChange(v9.l_2 mapper, Object event) {
        return (h3.c_2) mapper.c(event);
    }

    private static h3.c_2 toPermissionGranted(v9.l_2 mapper, Object event) {
        return (h3.c_2) mapper.c(event);
    }

    private static h3.c_2 toNeedPermission(v9.l_2 mapper, Object event) {
        return (h3.c_2) mapper.c(event);
    }

    private static ItemActions.ClearRealm toUnbindView(v9.l_2 mapper, Object event) {
        return (ItemActions.ClearRealm) mapper.c(event);
    }

    @Override
    public ArrayList mapEvents(
            @NonNull g8.j_2 events) {

        // Seven entries, one per event class, are passed to q9.l_2.c, and its result is returned.
        // ItemsFetchAction yields FinishedResult, and ItemsReloadAction yields
        // ItemActions.ClearRealm.
        return q9.l_2.c(

                events
                        .C(QueryEvent.class)
                        .x(it -> toSearchApp(SearchAppMapper.INSTANCE, it)),

                events
                        .C(ItemsRefreshAction.class)
                        .x(it -> toViewCreate(ViewCreateMapper.INSTANCE, it)),

                events
                        .C(ItemClickEvent.class)
                        .x(it -> toItemClick(ItemClickMapper.INSTANCE, it)),

                events
                        .C(CurrentItemEvent.class)
                        .x(it -> toCurrentItemChange(CurrentItemMapper.INSTANCE, it)),

                events
                        .C(ClearAction.class)
                        .x(it -> toPermissionGranted(PermissionGrantedMapper.INSTANCE, it)),

                events
                        .C(ItemsFetchAction.class)
                        .x(it -> toNeedPermission(NeedPermissionMapper.INSTANCE, it)),

                events
                        .C(ItemsReloadAction.class)
                        .x(it -> toUnbindView(UnbindViewMapper.INSTANCE, it)));
    }
}
