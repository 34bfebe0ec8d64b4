/*
 * Lazy value computed under a lock, so only one thread runs the initializer at a time and a
 * successful result is never recomputed; the lock defaults to the instance itself.
 */
package app.lazy;

import java.io.Serializable;

final class SynchronizedLazyImpl implements kotlin.Lazy, Serializable {
   private kotlin.jvm.functions.Function0 initializer;
   /**
    * Volatile so the unlocked fast path in getValue sees a value written under the lock.
    */
   private volatile Object value;
   private final Object lock;

   public SynchronizedLazyImpl(kotlin.jvm.functions.Function0 initializer, Object lock) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      this.value = kotlin.UNINITIALIZED_VALUE.INSTANCE;
      Object lockObject = lock;
      if(lock == null) {
         lockObject = this;
      }

      this.lock = lockObject;
   }

   public SynchronizedLazyImpl(kotlin.jvm.functions.Function0 initializer, Object lock, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // Bit 2 of mask discards the given lock; e.g. mask 2 passes null, so the instance locks on
      // itself.
      this(initializer, (mask & 2) != 0 ? null : lock);
   }

   public boolean isInitialized() {
      boolean initialized;
      if(this.value != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   public Object getValue() {
      Object result = this.value;
      kotlin.UNINITIALIZED_VALUE uninitialized = kotlin.UNINITIALIZED_VALUE.INSTANCE;
      if(result != uninitialized) {
         return result;
      }

      synchronized(this.lock) {
         // Rechecked under the lock because another thread may have set it after the first read.
         result = this.value;
         if(result == uninitialized) {
            kotlin.jvm.functions.Function0 currentInitializer = this.initializer;
            kotlin.jvm.internal.Intrinsics.checkNotNull(currentInitializer);
            // If invoke throws, value stays unset and the initializer is kept, so a later call
            // tries again.
            result = currentInitializer.invoke();
            this.value = result;
            this.initializer = null;
         }
      }


      return result;
   }

   public String toString() {
      String text;
      if(this.isInitialized()) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }
}
