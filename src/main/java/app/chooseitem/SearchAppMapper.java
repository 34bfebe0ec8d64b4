/*
 * Turns each QueryEvent into a fresh SearchAppAction holding the event's string. If getString()
 * returns null, SearchAppAction's constructor check throws.
 */
package app.chooseitem;

import app.shareitems.QueryEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class SearchAppMapper extends Lambda implements Function1 {

    public static final SearchAppMapper INSTANCE = new SearchAppMapper();
    @NotNull
    public final SearchAppAction toSearchAppAction( QueryEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new SearchAppAction(it.getString());
    }

    SearchAppMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object parameter) {
        return this.toSearchAppAction((QueryEvent)parameter);
    }
}
