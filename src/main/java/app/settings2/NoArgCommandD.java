/*
 * Singleton TrueEmission subtype that carries no data, reached through INSTANCE.
 */
package app.settings2;

public final class NoArgCommandD extends TrueEmission {
   public static final NoArgCommandD INSTANCE = new NoArgCommandD();

   private NoArgCommandD() {
   }
}
