package app.setitems;

import app.activity.base.ContentHolder;

/**
 * Declares no members; all behaviour comes from ContentHolder.
 */
public final class SetItemsFragment extends ContentHolder {
}
