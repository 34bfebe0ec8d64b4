/*
 * Empty ContentHolder subclass with no members of its own.
 */
package app.setitems;

import base.ContentHolder;

public final class SetItemsFragment extends ContentHolder {
}
