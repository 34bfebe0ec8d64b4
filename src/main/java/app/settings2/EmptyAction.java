/*
 * Stateless settings event, reachable only through its Instance singleton.
 */
package app.settings2;

//// Action
public final class EmptyAction extends SettingEvent {
  public static final EmptyAction Instance = new EmptyAction();
  private EmptyAction() { super(); }
}
