/*
 * Dagger module for the picker that builds its three bindings from the fragment it holds: the
 * contact lookup RealmAppAdapter, the presenter with its event mapper and reducer, and the initial
 * ViewState.
 */
package app.contacts.picker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.ids.LayoutIds;
import app.ids.CombinedPreferences;

import app.shareitems.ResultReducer;
import app.shareitems.ViewState;

import app.shortcut.list.RealmAppAdapter;

public final class ContactPickerModule {

    /**
     * The fragment whose activity supplies the context and package manager; it must be attached
     * when provideContactLookup runs.
     */
    private ContactPickerFragment view;

    public ContactPickerModule(@NonNull ContactPickerFragment view) {
        this.view = view;
    }

    @NonNull
    public final RealmAppAdapter provideContactLookup(@NonNull CombinedPreferences preferences) {

        // getActivity is read twice, once as FragmentActivity and once as Context, and each
        // checkNotNull throws NullPointerException if the fragment has been detached.
        FragmentActivity safeApp = (FragmentActivity) view.getActivity();

        Intrinsics.checkNotNull(safeApp);

        Context context = view.getActivity();

        Intrinsics.checkNotNull(context);

        PackageManager safePackages = context.getPackageManager();

        Intrinsics.checkNotNullExpressionValue(safePackages, "view.getActivity()!!.getPackageManager()");

        // null is passed as the adapter's second argument, and LayoutIds.contactItem sets the row
        // type.
        return new RealmAppAdapter(safeApp, null, safePackages, preferences, LayoutIds.contactItem);
    }

    @NonNull
    public final ContactPickerPresenter providePresenter(@NonNull ViewState viewState) {

        // The reducer and the presenter receive the same viewState, so both start from the state
        // that provideInitialState supplied through the component.
        return new ContactPickerPresenter(viewState, new ContactEventMapper(),
                new ResultReducer(viewState));
    }

    @NonNull
    public final ViewState provideInitialState() {
        // the mask 1048575 makes every field take its default value
        return new ViewState(
                false, null, false, false, false, false,
                false, false, false, null, null,
                false, false, false, false, false,
                null, null, null, null,
                1048575, null);
    }
}
