package app.appsearch;

import g8.j_2;

import java.util.ArrayList;

import app.shareitems.CurrentItemEvent;
import app.shareitems.EventComposer;
import app.shareitems.ItemClickEvent;
import app.shareitems.ItemsFetchAction;
import app.shareitems.ItemsRefreshAction;
import app.shareitems.ItemsReloadAction;
import app.shareitems.ClearAction;
import app.shareitems.QueryEvent;

import v9.l_2;

public final class AppSearchEventMapper extends EventComposer {


    /**
     * Splits the events by type into seven streams, each with its own mapper, and returns them
     * combined. The array size must equal the number of slots filled, or an unfilled slot stays
     * null.
     */
    @Override
    public ArrayList mapEvents(j_2 events) {
        j_2[] streams = new j_2[7];

        l_2 mapper = SearchAppMapper.INSTANCE;
        j_2 stream = events.C(QueryEvent.class).x(mapper::c);
        streams[0] = stream;
        mapper = ViewCreateMapper.INSTANCE;
        stream = events.C(ItemsRefreshAction.class).x(mapper::c);
        streams[1] = stream;
        mapper = ItemClickMapper.INSTANCE;
        stream = events.C(ItemClickEvent.class).x(mapper::c);
        streams[2] = stream;
        mapper = CurrentItemMapper.INSTANCE;
        stream = events.C(CurrentItemEvent.class).x(mapper::c);
        streams[3] = stream;
        mapper = PermissionGrantedMapper.INSTANCE;
        stream = events.C(ClearAction.class).x(mapper::c);
        streams[4] = stream;
        mapper = NeedPermissionMapper.INSTANCE;
        stream = events.C(ItemsFetchAction.class).x(mapper::c);
        streams[5] = stream;
        mapper = UnbindViewMapper.INSTANCE;
        stream = events.C(ItemsReloadAction.class).x(mapper::c);
        streams[6] = stream;
        return q9.l_2.c(streams);
    }


}
