/*
 * Stateless settings event, reachable only through its Instance singleton.
 */
package app.settings2;

//// Event
public final class EmptyMessage extends SettingEvent {
  public static final EmptyMessage Instance = new EmptyMessage();
  private EmptyMessage() { super(); }
}
