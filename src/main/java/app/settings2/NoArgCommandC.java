/*
 * Singleton TrueEmission subtype that carries no data, reached through INSTANCE.
 */
package app.settings2;

public final class NoArgCommandC extends TrueEmission {
   public static final NoArgCommandC INSTANCE = new NoArgCommandC();

   private NoArgCommandC() {
   }
}
