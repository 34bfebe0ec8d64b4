/*
 * Modes LazyFactory.lazy accepts: locked, racing publication, or no thread safety.
 */
package app.lazy;

public enum LazyThreadSafetyMode {
   SYNCHRONIZED,
   PUBLICATION,
   NONE
}
