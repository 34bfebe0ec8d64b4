/*
 * Static setters that assign a MainView's controller and preferences fields directly from outside
 * the view.
 */
package org.welvitra.recentappswitcher.main;

import android.content.SharedPreferences;

import app.session.MainController;

public abstract class MainViewInjector {

    public static void setMainController(MainView target, MainController mainController) {
        target.controller = mainController;
    }

    public static void setPreferences(MainView target, SharedPreferences preferences) {
        target.preferences = preferences;
    }
}
