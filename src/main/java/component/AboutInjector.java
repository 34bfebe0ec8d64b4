package component;

import app.state.ItemModel;
import mvp.Presenter;

/**
 * The About screen's injector.
 */
public interface AboutInjector extends ItemModel {
    @Override
    Presenter getPresenter();
}
