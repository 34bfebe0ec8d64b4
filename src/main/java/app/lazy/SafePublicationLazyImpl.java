/*
 * Lazy value that lets racing threads each run the initializer but publishes only one result.
 * getValue returns a stored value at once. Otherwise it runs the initializer and tries to swap the
 * result in with compare-and-set, so the first thread to finish wins and the others return the
 * winner's value.
 */
package app.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

final class SafePublicationLazyImpl implements kotlin.Lazy, Serializable {
   public static final Companion companion;
   private static final AtomicReferenceFieldUpdater valueUpdater;
   private volatile kotlin.jvm.functions.Function0 initializer;
   // Holds the value; the updater finds this field by its name.
   private volatile Object e;
   private final Object finalValue;

   static {
      companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
      // Binds an atomic updater to the volatile field e, giving compare-and-set without a separate
      // AtomicReference per instance.
      valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazyImpl.class, Object.class, "e");
   }

   public SafePublicationLazyImpl(kotlin.jvm.functions.Function0 initializer) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      kotlin.UNINITIALIZED_VALUE uninitialized = kotlin.UNINITIALIZED_VALUE.INSTANCE;
      this.e = uninitialized;
      this.finalValue = uninitialized;
   }

   public boolean isInitialized() {
      boolean initialized;
      if(this.e != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   public Object getValue() {
      Object value = this.e;
      kotlin.UNINITIALIZED_VALUE uninitialized = kotlin.UNINITIALIZED_VALUE.INSTANCE;
      if(value != uninitialized) {
         return value;
      }
      kotlin.jvm.functions.Function0 currentInitializer = this.initializer;
      // A null initializer means a winner has already stored its value, since the initializer is
      // cleared only after a successful swap.
      if(currentInitializer != null) {
         Object newValue = currentInitializer.invoke();
         if(valueUpdater.compareAndSet(this, uninitialized, newValue)) {
            // Clearing the initializer releases it and whatever it captures.
            this.initializer = null;
            return newValue;
         }
      }

      // Reached by a losing thread, whose own computed value is discarded.
      return this.e;
   }

   public String toString() {
      String text;
      // Reads the value only when it is already set, so toString never runs the initializer.
      if(this.isInitialized()) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}
