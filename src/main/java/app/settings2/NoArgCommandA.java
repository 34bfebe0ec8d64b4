/*
 * Singleton TrueEmission subtype that carries no data, reached through INSTANCE.
 */
package app.settings2;

public final class NoArgCommandA extends TrueEmission {
   public static final NoArgCommandA INSTANCE = new NoArgCommandA();

   private NoArgCommandA() {
   }
}
