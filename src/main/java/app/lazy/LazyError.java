/*
 * Error subclass whose constructor throws if message is null, after calling super.
 */
package app.lazy;

public final class LazyError extends Error {
   public LazyError(String message) {
      super(message);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
   }
}
