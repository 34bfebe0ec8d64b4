package app.lazy;

abstract class LazyFactory {
   public static Lazy lazy(LazyThreadSafetyMode mode, v9.a_2 initializer) {
        Lazy result;
        w9.k_2.f(mode, "mode");
        w9.k_2.f(initializer, "initializer");

        // Each mode maps to one implementation; the default branch is reached only by a constant
        // with no case here.
        switch (mode) {
            case NONE:
                result = new UnsafeLazyImpl(initializer);
                break;
            case PUBLICATION:
                result = new SafePublicationLazyImpl(initializer);
                break;
            case SYNCHRONIZED:
                // Mask 2 discards the null lock argument, so the instance locks on itself.
                result = new SynchronizedLazyImpl(initializer, (Object) null, 2, (w9.g_2) null);
                break;
            default:
                throw new UnknownLazyModeException();
        }

      return result;
   }

   public static Lazy lazy(v9.a_2 initializer) {
      w9.k_2.f(initializer, "initializer");
      return new SynchronizedLazyImpl(initializer, (Object)null, 2, (w9.g_2)null);
   }
}
