package app.setitems;

import functions.Consumer;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Stateless mapper. Every UnbindView maps to the same EmptyAction.INSTANCE, which carries no data.
 */
final class UnbindViewMapper extends LambdaBase implements Consumer {
    public static final UnbindViewMapper INSTANCE;

    static {
        INSTANCE = new UnbindViewMapper();
    }

    UnbindViewMapper() {
        super(1);
    }

    public final SlotQueries.EmptyAction apply(UnbindView it) {
        Checks.checkParameter(it, "it");
        return SlotQueries.EmptyAction.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        return this.apply(((UnbindView) value));
    }
}
