/*
 * Declares an empty public class that has no fields, methods or state.
 */
package org.welvitra.recentappswitcher.main.setting;

public class SettingPresenter {
}
