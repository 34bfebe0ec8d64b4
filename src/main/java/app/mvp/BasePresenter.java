/*
 * Holds at most one view at a time and collects subscriptions. attach and detach each throw when
 * called twice in a row. Detach clears the view, informs the callback and disposes every
 * subscription.
 */
package app.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends BaseView, C extends PresenterLifecycle> {
    protected V view;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    protected C callback;

    public BasePresenter(C presenterLifecycle)
    {
        this.callback = presenterLifecycle;
    }

    protected final void addSubscription(Disposable disposable)
    {
        subscriptions.add(disposable);
    }

    public void attachView(BaseView view)
    {
        if (this.view != null)
            throw new IllegalStateException("View " + this.view + " is already attached. Cannot attach " + view);

        this.view = (V) view;
    }

    public void detachView()
    {
        if (view == null)
            throw new IllegalStateException("View is already detached");
        view.clear();
        if (callback != null)
            callback.onPresenterDetached();
        this.view = null;

        // clear disposes them but keeps the container usable for the next attach.
        subscriptions.clear();
    }
}
