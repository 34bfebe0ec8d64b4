/*
 * Presenter for the picker that hands its view state, event mapper and result reducer to
 * BaseScreenPresenter and starts itself in the constructor, so each new instance is already
 * running.
 */
package app.contacts.picker;

import androidx.annotation.NonNull;

import app.shareitems.BaseScreenPresenter;
import app.shareitems.EventComposer;
import app.shareitems.ResultReducer;
import app.shareitems.ViewState;

public final class ContactPickerPresenter extends BaseScreenPresenter {

    public ContactPickerPresenter(
            @NonNull ViewState viewState,
            @NonNull EventComposer eventComposer,
            @NonNull ResultReducer resultComposer) {

        super(viewState, eventComposer, resultComposer);

        // start() runs only after super has received all three collaborators.
        start();
    }
}
