/*
 * Use case that, each time it is executed, emits exactly one CancelEvent and completes. Its single
 * shared instance, INSTANCE, is created in the static initializer, and the private constructor
 * blocks any other instance.
 */
package app.chooseitem;

import app.shareitems.CancelEvent;
import app.state.ChooseItemUseCase;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ClearAdapterUseCase extends ChooseItemUseCase {
    public static final ClearAdapterUseCase INSTANCE;

    @Override
    public Observable execute() {
        Observable result = Observable.just(CancelEvent.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "just(BaseChooseItemUseCa…teResult.SetAdapterEmpty)");
        return result;
    }

    private ClearAdapterUseCase() {}

    static {
        ClearAdapterUseCase instance = new ClearAdapterUseCase();
        INSTANCE = instance;
    }


}
