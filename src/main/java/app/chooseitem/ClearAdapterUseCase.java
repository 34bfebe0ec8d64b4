package app.chooseitem;

import app.shareitems.CancelEvent;
import app.state.ChooseItemUseCase;

import g8.j_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton. Each execute emits a single CancelEvent.
 */
public final class ClearAdapterUseCase extends ChooseItemUseCase {
    public static final ClearAdapterUseCase INSTANCE;

    @Override
    public j_2 execute() {
        j_2 result = j_2.just(CancelEvent.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "just(BaseChooseItemUseCa…teResult.SetAdapterEmpty)");
        return result;
    }

    /**
     * Private, so INSTANCE is the only instance and callers can compare by identity.
     */
    private ClearAdapterUseCase() {}

    static {
        ClearAdapterUseCase instance = new ClearAdapterUseCase();
        INSTANCE = instance;
    }


}
