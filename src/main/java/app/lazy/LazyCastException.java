/*
 * ClassCastException subtype that only passes its message to the superclass.
 */
package app.lazy;

public class LazyCastException extends ClassCastException {
   public LazyCastException(String message) {
      super(message);
   }
}
