/*
 * Contract for views; clear runs first in BasePresenter.detachView.
 */
package app.mvp;

public interface BaseView {
    void clear();

}
