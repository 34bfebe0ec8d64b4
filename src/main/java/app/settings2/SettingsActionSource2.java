/*
 * Abstract action source whose subclasses must supply an ActionHandle through createAction.
 */
package app.settings2;

import app.core.ActionHandle;
import app.state.ActionSource;

//// Action Source
public abstract class SettingsActionSource2 extends ActionSource {
  public abstract ActionHandle createAction();
}
