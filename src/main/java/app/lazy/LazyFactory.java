/*
 * Builds a Lazy whose thread safety matches the requested mode; the one-argument form always uses
 * the synchronized kind.
 */
package app.lazy;

abstract class LazyFactory {
   public static kotlin.Lazy lazy(LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0 initializer) {
        kotlin.Lazy result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");

        // NONE gives no locking, PUBLICATION lets racing initializers run and keeps the first
        // stored result, and SYNCHRONIZED locks so only one thread initializes at a time.
        switch (mode) {
            case NONE:
                result = new UnsafeLazyImpl(initializer);
                break;
            case PUBLICATION:
                result = new SafePublicationLazyImpl(initializer);
                break;
            case SYNCHRONIZED:
                // Mask 2 tells the constructor to ignore the lock argument, so the instance locks
                // on itself.
                result = new SynchronizedLazyImpl(initializer, (Object) null, 2, (kotlin.jvm.internal.DefaultConstructorMarker) null);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

      return result;
   }

   public static kotlin.Lazy lazy(kotlin.jvm.functions.Function0 initializer) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");
      return new SynchronizedLazyImpl(initializer, (Object)null, 2, (kotlin.jvm.internal.DefaultConstructorMarker)null);
   }
}
