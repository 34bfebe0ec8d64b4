/*
 * Base for fragments whose presenter follows the view lifecycle: it is attached in onViewCreated
 * and detached in onDestroyView. A rebuilt view therefore gets a fresh attach.
 */
package app.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment2<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must set presenter, for example through FragmentPresenterBinder, before onViewCreated
        // attaches it.
        initialize();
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
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void clear() {

    }
}
