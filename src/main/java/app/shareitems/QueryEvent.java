package app.shareitems;

/**
 * Carries the text typed into the search field.
 */
public final class QueryEvent extends ViewAction {
    private final String string;

    public QueryEvent(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
