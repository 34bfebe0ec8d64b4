/*
 * Abstract base for this package's setting events, itself a UiEvent with no added members.
 */
package app.settings2;

import app.state.UiEvent;

public abstract class SettingEvent extends UiEvent {
}
