// PLACEHOLDER (owned by group D, who writes app.mvp.ViewPresenterBinder for LinkWebComponent): the
// member FavoriteSettingComponent calls.
package app.mvp;

public abstract class ViewPresenterBinder {
    public static void injectPresenter(BaseActivity activity, BasePresenter presenter) {
        activity.presenter = presenter;
    }
}
