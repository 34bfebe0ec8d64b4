// PLACEHOLDER (owned by group A): app.search.SearchFragment, a page of the set-items pager (new SearchFragment(), then bindSubjects).
package app.search;

import app.base.ItemPickerFragment;

public final class SearchFragment extends ItemPickerFragment {
}
