package app.state;

/**
 * The view state a coordinator holds. The one-shot flags last for one result: beginUpdate clears
 * them before each result is applied.
 */
public class Navigator {
    protected boolean cleared;
    protected boolean refreshing;
    protected boolean dismissed;
    protected Object result;

    public void beginUpdate() {
        reset();
    }

    public void reset() {
        cleared = false;
        refreshing = false;
        dismissed = false;
    }

    public Navigator clear() {
        cleared = true;
        result = null;
        return this;
    }

    public Navigator refresh() {
        refreshing = true;
        return this;
    }

    public Navigator dismiss() {
        dismissed = true;
        return this;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public Navigator withResult(Object value) {
        result = value;
        return this;
    }
}
