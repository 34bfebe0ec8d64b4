/*
 * Singleton TrueEmission subtype that carries no data, reached through INSTANCE.
 */
package app.settings2;

public final class NoArgCommandF extends TrueEmission {
   public static final NoArgCommandF INSTANCE = new NoArgCommandF();

   private NoArgCommandF() {
   }
}
