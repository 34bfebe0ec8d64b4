/*
 * RuntimeException subtype that only passes its message to the superclass.
 */
package app.lazy;

public final class LazyRuntimeException extends RuntimeException {
   public LazyRuntimeException(String message) {
      super(message);
   }
}
