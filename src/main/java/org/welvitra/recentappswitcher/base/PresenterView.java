/*
 * View contract whose only method, clear, each implementation must provide.
 */
package org.welvitra.recentappswitcher.base;

public interface PresenterView {
    void clear();
}
