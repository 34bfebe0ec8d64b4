package app.state;

import java.util.ArrayList;

/**
 * The screen side of a coordinator: the event streams it offers, and how it renders states and
 * errors.
 */
public interface ControllerHost {
    ArrayList<Object> createViewsList();

    void setupViews();

    void onStateChanged(Navigator navigator);

    void onError(Throwable error);

    void showProgressDialog();

    void dismissProgress();
}
