package org.welvitra.recentappswitcher.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of one view and one model. The subscriptions added while a view is attached end when
 * it detaches, and the model is cleared with them.
 */
public abstract class BasePresenter<V extends PresenterView, M extends BaseModel> {
    protected V view;
    protected final M model;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public BasePresenter(M model) {
        this.model = model;
    }

    protected final void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }

    public void onViewAttach(V view) {
        this.view = view;
    }

    public void onViewDetach() {
        subscriptions.clear();
        if (view != null) view.clear();
        model.clear();
        view = null;
    }
}
