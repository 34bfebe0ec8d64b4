/*
 * Fans one event stream out into nine typed streams for the choose-item screen, each turning one
 * event class into its action or result.
 */
package app.chooseitem;

import app.shareitems.ClearAction;
import app.shareitems.CurrentItemEvent;
import app.shareitems.ItemClickEvent;
import app.shareitems.ItemsFetchAction;
import app.shareitems.ItemsRefreshAction;
import app.shareitems.ItemsReloadAction;
import app.shareitems.QueryEvent;
import app.shareitems.SetCurrentItemShortcut;
import app.shareitems.ShortcutLoadEvent;
import app.shareitems.EventComposer;

import io.reactivex.Observable;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChooseItemEventComposer extends EventComposer {
       @Override
       @NotNull
       public ArrayList mapEvents( Observable events) {
          Intrinsics.checkNotNullParameter(events, "events");
          return CollectionsKt.arrayListOf( events.ofType(ShortcutLoadEvent.class).map(ShortcutLoadMapper.INSTANCE::invoke),  events.ofType(QueryEvent.class).map(SearchAppMapper.INSTANCE::invoke),  events.ofType(ItemsRefreshAction.class).map(ViewCreateMapper.INSTANCE::invoke),  events.ofType(ItemClickEvent.class).map(ItemClickMapper.INSTANCE::invoke),  events.ofType(CurrentItemEvent.class).map(CurrentItemMapper.INSTANCE::invoke),  events.ofType(ClearAction.class).map(PermissionGrantedMapper.INSTANCE::invoke),  events.ofType(ItemsFetchAction.class).map(NeedPermissionMapper.INSTANCE::invoke),  events.ofType(ItemsReloadAction.class).map(UnbindViewMapper.INSTANCE::invoke),  events.ofType(SetCurrentItemShortcut.class).map(SetCurrentSlotMapper.INSTANCE::invoke));
       }
}
