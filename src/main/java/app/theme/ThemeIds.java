/*
 * Holds one theme resource id in a static field that is not final, so it can be reassigned.
 */
package app.theme;

public abstract class ThemeIds {
    public static int themeRes = 2132018487;
}
