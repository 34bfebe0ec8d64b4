package app.mvp;

public abstract class BasePresenter {
    protected BaseView view;
    private final j8.a_2 subscriptions = new j8.a_2();
    protected PresenterLifecycle callback;

    public BasePresenter(PresenterLifecycle presenterLifecycle)
    {
        this.callback = presenterLifecycle;
    }

    protected final void addSubscription(j8.b_2 disposable)
    {
        subscriptions.c(disposable);
    }

    /**
     * Only one view at a time; attaching again without detaching throws.
     */
    public void attachView(BaseView view)
    {
        if (this.view != null)
            throw new IllegalStateException("View " + this.view + " is already attached. Cannot attach " + view);

        this.view = view;
    }

    /**
     * Detaching twice throws. The order is: clear the view, notify the callback, drop the view,
     * then the subscriptions.
     */
    public void detachView()
    {
        if (view == null)
            throw new IllegalStateException("View is already detached");
        view.clear();
        if (callback != null)
            callback.onPresenterDetached();
        this.view = null;

        subscriptions.d();
    }
}
