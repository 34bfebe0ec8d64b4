/*
 * Splits one event stream into seven typed streams and returns them as a list to the EventComposer
 * caller. Each stream keeps only one event class and maps it, through a singleton mapper, to a
 * use-case action or a result emission.
 */
package app.appsearch;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;

import java.util.ArrayList;

import app.shareitems.CurrentItemEvent;
import app.shareitems.EventComposer;
import app.shareitems.ItemClickEvent;
import app.shareitems.ItemsFetchAction;
import app.shareitems.ItemsRefreshAction;
import app.shareitems.ItemsReloadAction;
import app.shareitems.ClearAction;
import app.shareitems.QueryEvent;

import kotlin.jvm.functions.Function1;

public final class AppSearchEventMapper extends EventComposer {


    @Override
    public ArrayList mapEvents(Observable events) {
        // Slots are filled in the order the streams are built. An event that matches none of the
        // seven classes reaches no stream.
        Observable[] streams = new Observable[7];

        Function1 mapper = SearchAppMapper.INSTANCE;
        Observable stream = events.ofType(QueryEvent.class).map(mapper::invoke);
        streams[0] = stream;
        mapper = ViewCreateMapper.INSTANCE;
        stream = events.ofType(ItemsRefreshAction.class).map(mapper::invoke);
        streams[1] = stream;
        mapper = ItemClickMapper.INSTANCE;
        stream = events.ofType(ItemClickEvent.class).map(mapper::invoke);
        streams[2] = stream;
        mapper = CurrentItemMapper.INSTANCE;
        stream = events.ofType(CurrentItemEvent.class).map(mapper::invoke);
        streams[3] = stream;
        mapper = PermissionGrantedMapper.INSTANCE;
        // ClearAction maps to ReorderedResult here, and ItemsFetchAction maps to FinishedResult
        // below; neither mapper reads the event's contents.
        stream = events.ofType(ClearAction.class).map(mapper::invoke);
        streams[4] = stream;
        mapper = NeedPermissionMapper.INSTANCE;
        stream = events.ofType(ItemsFetchAction.class).map(mapper::invoke);
        streams[5] = stream;
        mapper = UnbindViewMapper.INSTANCE;
        // ItemsReloadAction becomes the shared ClearRealm action.
        stream = events.ofType(ItemsReloadAction.class).map(mapper::invoke);
        streams[6] = stream;
        // arrayListOf copies the seven streams into a mutable ArrayList in slot order.
        return CollectionsKt.arrayListOf(streams);
    }


}
