// PLACEHOLDER (owned by group A): app.base.ItemPickerFragment, the base of the set-items pager's four pages; the pager calls
// bindSubjects(currentItemSubject, setItemSubject) on each page it makes.
package app.base;

import androidx.fragment.app.Fragment;

import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;

public abstract class ItemPickerFragment extends Fragment {
    public void bindSubjects(BehaviorProcessor currentItemSubject, PublishProcessor setItemSubject) {
    }
}
