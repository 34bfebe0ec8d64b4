/*
 * Hook that BasePresenter.detachView calls, when set, before dropping the view.
 */
package app.mvp;

public abstract class PresenterLifecycle {
    public abstract void onPresenterDetached();
}
