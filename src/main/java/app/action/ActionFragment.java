/*
 * A folder dialog for one slot. newInstance packs the slot id into the arguments, initialize wires
 * the dialog through ActionComponent with that slot, and resetView reruns the search screen's load
 * task in the background.
 */
package app.action;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.di.ActivityModule;
import app.folder2.FolderDialog;
import app.injection.ActionComponent;
import app.injection.ActionModule;
import app.search.SearchFragment;

import io.reactivex.schedulers.Schedulers;

public class ActionFragment extends FolderDialog {
    /**
     * Stores the id under the "slotId" argument key, which the system keeps when it re-creates the
     * fragment.
     */
    public static ActionFragment newInstance(String slotId) {
        Bundle args = new Bundle();
        args.putString("slotId", slotId);
        ActionFragment fragment = new ActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
        // Throws NullPointerException when the fragment is not attached to an activity, because
        // getActivity is then null.
        ActionComponent.builder().setModule(new ActivityModule((android.content.Context) Objects.requireNonNull(getActivity()))).setActionModule(new ActionModule(this, this.slotId)).build().inject(this);
    }

    @Override
    public void resetView() {
        // Runs on the io scheduler with no result or error callback, so a failure goes to RxJava's
        // global error handler.
        new SearchFragment.Companion.LoadTask(new WeakReference(getActivity()), null).toCompletable().subscribeOn(Schedulers.io()).subscribe();
    }
}
