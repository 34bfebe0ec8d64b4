/*
 * Singleton TrueEmission subtype that carries no data, reached through INSTANCE.
 */
package app.settings2;

public final class NoArgCommandB extends TrueEmission {
   public static final NoArgCommandB INSTANCE = new NoArgCommandB();

   private NoArgCommandB() {
   }
}
