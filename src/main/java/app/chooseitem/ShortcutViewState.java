/*
 * Empty ContentHolder subclass that ShortcutFragment returns as its state class.
 */
package app.chooseitem;

import base.ContentHolder;

public final class ShortcutViewState extends ContentHolder {
}
