package app.settings2;

/**
 * Marker subtype of SettingEvent that declares no members of its own.
 */
public abstract class SettingsAction extends SettingEvent {
}
