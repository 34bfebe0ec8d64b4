/*
 * Abstract presenter base that adds nothing to PresenterLifecycle.
 */
package app.list;

import app.mvp.PresenterLifecycle;

public abstract class BasePresenter extends PresenterLifecycle {
}
