/*
 * Public front for the package-private LazyFactory; both overloads forward their arguments
 * unchanged and return its Lazy.
 */
package app.lazy;

public abstract class LazyKt extends LazyFactory {
   public static kotlin.Lazy lazy(LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0 initializer) {
      return LazyFactory.lazy(mode, initializer);
   }

   public static kotlin.Lazy lazy(kotlin.jvm.functions.Function0 initializer) {
      return LazyFactory.lazy(initializer);
   }
}
