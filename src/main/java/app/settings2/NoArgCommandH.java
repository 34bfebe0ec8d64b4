/*
 * Singleton TrueEmission subtype that carries no data, reached through INSTANCE.
 */
package app.settings2;

public final class NoArgCommandH extends TrueEmission {
   public static final NoArgCommandH INSTANCE = new NoArgCommandH();

   private NoArgCommandH() {
   }
}
