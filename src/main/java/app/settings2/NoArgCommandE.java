/*
 * Singleton TrueEmission subtype that carries no data, reached through INSTANCE.
 */
package app.settings2;

public final class NoArgCommandE extends TrueEmission {
   public static final NoArgCommandE INSTANCE = new NoArgCommandE();

   private NoArgCommandE() {
   }
}
