/*
 * Writes a dialog's presenter field; call it inside initialize, before attach.
 */
package app.mvp;

public abstract class DialogPresenterBinder {
    public static void bindPresenter(BaseDialogFragment baseFragment, BasePresenter presenter){
        baseFragment.presenter = presenter;
    }
}
