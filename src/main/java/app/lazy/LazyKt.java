package app.lazy;

/**
 * Same result as the SYNCHRONIZED mode: a SynchronizedLazyImpl locking on itself.
 */
public abstract class LazyKt extends LazyBase {
   public static Lazy lazy(LazyThreadSafetyMode mode, v9.a_2 initializer) {
      return LazyFactory.lazy(mode, initializer);
   }

   public static Lazy lazy(v9.a_2 initializer) {
      return LazyFactory.lazy(initializer);
   }
}
