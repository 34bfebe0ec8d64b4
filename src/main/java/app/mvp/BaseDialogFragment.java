/*
 * Base for dialogs whose presenter lasts for the fragment's whole lifetime: onCreate runs
 * initialize and then attaches, and onDestroy detaches. The binding therefore outlives any view
 * recreation.
 */
package app.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment implements BaseView {
    private static final String TAG = BaseFragment2.class.getSimpleName();

    protected P presenter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the dialog's title bar. This must be requested before the dialog gets its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize must assign presenter, for example through DialogPresenterBinder, because
        // presenter is used on the next line.
        initialize();
        presenter.attachView(this);
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initialize();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void clear() {
    }
}
