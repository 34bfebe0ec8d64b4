package app.lazy;

import java.io.Serializable;

final class SynchronizedLazyImpl implements Lazy, Serializable {
   private v9.a_2 initializer;
   private volatile Object value;
   private final Object lock;

   public SynchronizedLazyImpl(v9.a_2 initializer, Object lock) {
      w9.k_2.f(initializer, "initializer");
      this.initializer = initializer;
      this.value = UninitializedValue.INSTANCE;
      Object lockObject = lock;
      // A null lock means the instance itself is the monitor.
      if(lock == null) {
         lockObject = this;
      }

      this.lock = lockObject;
   }

   public SynchronizedLazyImpl(v9.a_2 initializer, Object lock, int mask, w9.g_2 marker) {
      // Bit 2 of mask forces the lock to null, so the instance locks on itself.
      this(initializer, (mask & 2) != 0 ? null : lock);
   }

   public boolean isInitialized() {
      boolean initialized;
      if(this.value != UninitializedValue.INSTANCE) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   public Object getValue() {
      Object result = this.value;
      UninitializedValue uninitialized = UninitializedValue.INSTANCE;
      if(result != uninitialized) {
         return result;
      }

      // Second check under the lock: another thread may have set value while this one waited.
      synchronized(this.lock) {
         result = this.value;
         if(result == uninitialized) {
            v9.a_2 currentInitializer = this.initializer;
            w9.k_2.c(currentInitializer);
            // If this throws, value stays uninitialized and the next call retries.
            result = currentInitializer.a();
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
