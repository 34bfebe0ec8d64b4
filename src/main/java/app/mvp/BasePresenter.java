package app.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter {
    protected BaseView view;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    protected PresenterLifecycle callback;

    public BasePresenter(PresenterLifecycle presenterLifecycle)
    {
        this.callback = presenterLifecycle;
    }

    protected final void addSubscription(Disposable disposable)
    {
        subscriptions.add(disposable);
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

        subscriptions.clear();
    }
}
