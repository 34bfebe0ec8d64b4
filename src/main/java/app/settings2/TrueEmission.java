package app.settings2;

/**
 * Base of the settings screen's events that the action transformer maps by their class alone.
 */
public abstract class TrueEmission extends SettingEvent {
}
