// PLACEHOLDER (owned by group A): app.chooseitem.ShortcutFragment, a page of the set-items pager (new ShortcutFragment(), then bindSubjects).
package app.chooseitem;

import app.base.ItemPickerFragment;

public final class ShortcutFragment extends ItemPickerFragment {
}
