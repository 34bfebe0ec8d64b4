/*
 * Writes a fragment's presenter; BaseFragment2 attaches it in onViewCreated.
 */
package app.mvp;

public abstract class FragmentPresenterBinder {
    public static void bindPresenter(BaseFragment2 baseFragment, BasePresenter presenter){
        baseFragment.presenter = presenter;
    }
}
