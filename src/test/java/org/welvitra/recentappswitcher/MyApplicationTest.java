/*
 * Checks the start-up work of the application class. That work is the Realm default configuration,
 * four dynamic launcher shortcuts and the night mode taken from the dark-theme preference.
 */
package org.welvitra.recentappswitcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.appcompat.app.AppCompatDelegate;

import app.data.RealmMigrationHandler;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.welvitra.recentappswitcher.faqs.FaqsViewControll;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView;
import org.welvitra.recentappswitcher.main.moreSetting.MoreSettingViewController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startOpensRealmPublishesTheFourShortcutsAndAppliesTheTheme() {
        // Robolectric builds the manifest's application class and runs its onCreate before the
        // test, so the set-up below has already happened.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

        // Opening the default instance returns the configuration the application installed: file
        // name, schema version 10 and the migration handler.
        RealmConfiguration config = Realm.getDefaultInstance().getConfiguration();
        assertEquals("swiftly_switch_ver2.realm", config.getRealmFileName());
        assertEquals(10L, config.getSchemaVersion());
        assertTrue(config.getMigration() instanceof RealmMigrationHandler);

        // Keyed by shortcut id, so the size check also shows the four ids are distinct.
        Map<String, Intent> shortcuts = new HashMap<>();
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            shortcuts.put(info.getId(), info.getIntent());
        }
        assertEquals(4, shortcuts.size());
        assertEquals(GridFavoriteSettingView.class.getName(), shortcuts.get("grid_favorite").getComponent().getClassName());
        // The id is spelled seiting_app, and a lookup under another spelling returns null and
        // fails.
        assertEquals(MoreSettingViewController.class.getName(), shortcuts.get("seiting_app").getComponent().getClassName());
        assertEquals(FaqsViewControll.class.getName(), shortcuts.get("faq_app").getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, shortcuts.get("rate_app").getAction());
        // The rate shortcut is an ACTION_VIEW intent on the store page URL, built from this
        // package's name.
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), shortcuts.get("rate_app").getDataString());
        // With dark_theme_key unset the default night mode is MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // commit writes synchronously, so applyTheme reads true and switches to MODE_NIGHT_YES.
        app.getSharedPreferences("org.welvitra.recentappswitcher.shared", 0).edit().putBoolean("dark_theme_key", true).commit();
        app.applyTheme();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
