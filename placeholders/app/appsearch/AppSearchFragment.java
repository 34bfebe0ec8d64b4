// PLACEHOLDER (owned by group A): app.appsearch.AppSearchFragment, a page of the set-items pager (new AppSearchFragment(), then bindSubjects).
package app.appsearch;

import app.base.ItemPickerFragment;

public final class AppSearchFragment extends ItemPickerFragment {
}
