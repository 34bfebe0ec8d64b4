/*
 * Sets up the whole process when the application is created. It wraps the base context, sets the
 * default Realm configuration and publishes this object through static getters. It then registers
 * launcher shortcuts and applies the saved night mode. onCreate fixes this order, so a call to
 * getAppContext or getInstance before onCreate has run returns null. The initialized flag is only
 * stored and returned here, and callers set and read it.
 */
package org.welvitra.recentappswitcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import app.ids.DrawableIds;

import java.util.Arrays;
import java.util.Objects;

import org.welvitra.recentappswitcher.faqs.FaqsViewControll;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView;
import org.welvitra.recentappswitcher.main.moreSetting.MoreSettingViewController;

import wrapper.ViewContextWrapper;
import app.base.BaseApplication;
import app.data.RealmMigrationHandler;

public class MyApplication extends BaseApplication {
    /**
     * Both statics are set in onCreate to the same object and are never cleared.
     */
    private static Context appContext;
    private static MyApplication instance;
    private boolean initialized;

    public static Context getAppContext() {
        return appContext;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Replaces the whole dynamic-shortcut list on API 25 and later, and does nothing on older
     * devices. Any failure is caught and only printed, so the app still starts, just without
     * shortcuts. That includes a null ShortcutManager rejected by requireNonNull.
     */
    public void createDynamicShortcuts() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
                ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
                // The three in-app shortcuts start their activity with FLAG_ACTIVITY_CLEAR_TASK as
                // the only flag.
                ShortcutInfo grid = new ShortcutInfo.Builder(this, "grid_favorite")
                        .setShortLabel("Grid Favorite")
                        .setLongLabel("Grid Favorite")
                        .setIcon(Icon.createWithResource(this, DrawableIds.gridFavoriteIcon))
                        .setIntents(new Intent[]{new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, GridFavoriteSettingView.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)})
                        .build();
                ShortcutInfo settings = new ShortcutInfo.Builder(this, "seiting_app")
                        .setShortLabel("Setting")
                        .setLongLabel("Setting")
                        .setIcon(Icon.createWithResource(this, DrawableIds.settingIcon))
                        .setIntents(new Intent[]{new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, MoreSettingViewController.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)})
                        .build();
                ShortcutInfo faq = new ShortcutInfo.Builder(this, "faq_app")
                        .setShortLabel("FAQ")
                        .setLongLabel("FAQ")
                        .setIcon(Icon.createWithResource(this, DrawableIds.faqIcon))
                        .setIntents(new Intent[]{new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, FaqsViewControll.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)})
                        .build();
                // The view intent is built from getPackageName, so the store listing matches the
                // installed package id.
                ShortcutInfo rate = new ShortcutInfo.Builder(this, "rate_app")
                        .setShortLabel("Rate")
                        .setLongLabel("Rate")
                        .setIcon(Icon.createWithResource(this, DrawableIds.rateIcon))
                        .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())))
                        .build();
                Objects.requireNonNull(shortcutManager);
                shortcutManager.setDynamicShortcuts(Arrays.asList(rate, faq, settings, grid));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void applyTheme() {
        // A missing preference reads as false, which gives light mode until the user turns the
        // dark theme on.
        boolean darkTheme = getSharedPreferences("org.welvitra.recentappswitcher.shared", MODE_PRIVATE).getBoolean("dark_theme_key", false);
        AppCompatDelegate.setDefaultNightMode(darkTheme ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    protected void attachBaseContext(Context base) {
        try {
            super.attachBaseContext(ViewContextWrapper.Companion.wrap(base));
        } catch (Exception e) {
            super.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init must run before the configuration is built or any Realm is opened.
        Realm.init(this);
        // With schema version 10 and the migration handler, files at an older version are upgraded
        // when opened. Reads and writes on the UI thread are explicitly permitted.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("swiftly_switch_ver2.realm")
                .schemaVersion(10L)
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .migration(new RealmMigrationHandler())
                .build();
        Realm.setDefaultConfiguration(config);
        appContext = this;
        instance = this;

        // Runs only after Realm and both statics are in place.
        createDynamicShortcuts();

        applyTheme();
    }
}
