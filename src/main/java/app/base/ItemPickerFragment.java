package app.base;

import androidx.fragment.app.Fragment;

import app.model.StageItem;

import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * A page of the set-items host. The host hands every page the same two subjects: the item that
 * its current slot holds, and where a picked item goes.
 */
public abstract class ItemPickerFragment extends Fragment {
    private BehaviorProcessor<StageItem> currentItemSubject;
    private PublishProcessor<StageItem> setItemSubject;

    public final void bindSubjects(BehaviorProcessor<StageItem> currentItemSubject, PublishProcessor<StageItem> setItemSubject) {
        this.currentItemSubject = currentItemSubject;
        this.setItemSubject = setItemSubject;
    }

    public final BehaviorProcessor<StageItem> getCurrentItemSubject() {
        return currentItemSubject;
    }

    public final PublishProcessor<StageItem> getSetItemSubject() {
        return setItemSubject;
    }
}
