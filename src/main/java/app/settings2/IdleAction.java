/*
 * Stateless SettingEvent reached only through INSTANCE; the private constructor blocks other
 * copies.
 */
package app.settings2;

public final class IdleAction extends SettingEvent {
   public static final IdleAction INSTANCE = new IdleAction();

   private IdleAction() {
   }
}
