/*
 * Stateless SettingEvent reached only through INSTANCE; the private constructor blocks other
 * copies.
 */
package app.settings2;

public final class NoneAction extends SettingEvent {
   public static final NoneAction INSTANCE = new NoneAction();

   private NoneAction() {
   }
}
