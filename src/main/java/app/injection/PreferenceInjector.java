/*
 * Declares one method that sets an EdgeSettingsFragment's dependencies and returns nothing.
 */
package app.injection;

import app.edge.EdgeSettingsFragment;

public interface PreferenceInjector {
    void inject(EdgeSettingsFragment view);
}
