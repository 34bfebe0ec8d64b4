/*
 * Lazy value with no locking or volatile fields, for use from a single thread; the initializer
 * runs on the first getValue and is then cleared.
 */
package app.lazy;

import java.io.Serializable;

public final class UnsafeLazyImpl implements kotlin.Lazy, Serializable {
    private kotlin.jvm.functions.Function0 initializer;
    private Object value;

    public boolean isInitialized() {
        boolean initialized = false;
        if(this.value != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            initialized = true;
        }

        return initialized;
    }

    public Object getValue() {
        // Without locking, two threads reaching this check together could both run the
        // initializer.
        if(this.value == kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            kotlin.jvm.functions.Function0 currentInitializer = this.initializer;
            kotlin.jvm.internal.Intrinsics.checkNotNull(currentInitializer);
            // If invoke throws, value stays unset and the initializer is kept for a retry.
            this.value = currentInitializer.invoke();
            this.initializer = null;
        }

        return this.value;
    }

    public UnsafeLazyImpl(kotlin.jvm.functions.Function0 initializer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    /**
     * Shows a placeholder message instead of forcing initialization.
     */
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
