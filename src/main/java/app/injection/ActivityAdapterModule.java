/*
 * Module bound to a ContactLoadFragment. It builds the app adapter from the fragment's host
 * activity and that activity's package manager, and it supplies a ContactSearchRealmQuery wherever
 * an AppsPresenter is requested.
 */
package app.injection;

import dagger.Module;
import dagger.Provides;

import app.contacts.picker.ContactLoadFragment;
import app.contacts.picker.ContactSearchRealmQuery;
import app.ids.CombinedPreferences;
import app.ids.LayoutIds;
import app.mvp.AppsPresenter;
import app.shortcut.list.RealmAppAdapter;

@Module
public class ActivityAdapterModule {

    ContactLoadFragment activity;

    public ActivityAdapterModule(ContactLoadFragment activity) {
        this.activity = activity;
    }


    @Provides
    @ScopeBatch
    RealmAppAdapter provideAdapter(CombinedPreferences args) {

        // getActivity() is called when the binding is resolved, so the fragment must be attached
        // by then.
        return new RealmAppAdapter(activity.getActivity(), null, activity.getActivity().getPackageManager(), args, LayoutIds.appItem);
    }

    @Provides
    @ScopeBatch
    AppsPresenter provideRepository() {

        return new ContactSearchRealmQuery(null);
    }
}
