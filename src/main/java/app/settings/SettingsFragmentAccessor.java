/*
 * Lets injection code in another package assign the package-private preferences field of
 * SettingsFragment.
 */
package app.settings;

import android.content.SharedPreferences;

public abstract class SettingsFragmentAccessor {
  public static void injectPreferences(SettingsFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
