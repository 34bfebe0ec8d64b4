/*
 * Abstract SettingEvent subtype with no members, adding one more level to the event hierarchy.
 */
package app.settings2;

public abstract class SettingCommand extends SettingEvent {
}
