/*
 * Singleton TrueEmission subtype that carries no data, reached through INSTANCE.
 */
package app.settings2;

public final class NoArgCommandG extends TrueEmission {
   public static final NoArgCommandG INSTANCE = new NoArgCommandG();

   private NoArgCommandG() {
   }
}
