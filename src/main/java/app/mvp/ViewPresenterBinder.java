package app.mvp;

public abstract class ViewPresenterBinder {
    /**
     * Must run before the activity's onCreate attaches the presenter.
     */
    public static void injectPresenter(BaseActivity activity, BasePresenter presenter){
        activity.presenter = presenter;
    }
}
