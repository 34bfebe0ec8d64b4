/*
 * Single-method callback, invoked through dialogClosed when a dialog has closed.
 */
package org.welvitra.recentappswitcher.base;

public interface OnDialogClosed {
    void dialogClosed();
}
