package app.setitems;

/**
 * Stateless event shared as INSTANCE; it maps to ResultWithState.EmptyAction.
 */
public final class UnbindView extends SetItemsEvent {
    public static final UnbindView INSTANCE;

    static {
        INSTANCE = new UnbindView();
    }

    private UnbindView() {
        super();
    }
}
