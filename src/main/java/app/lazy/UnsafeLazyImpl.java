package app.lazy;

import java.io.Serializable;

/**
 * No lock or volatile field: use from one thread, or the initializer may run more than once.
 */
public final class UnsafeLazyImpl implements Lazy, Serializable {
    private v9.a_2 initializer;
    private Object value;

    public boolean isInitialized() {
        boolean initialized = false;
        if(this.value != UninitializedValue.INSTANCE) {
            initialized = true;
        }

        return initialized;
    }

    public Object getValue() {
        if(this.value == UninitializedValue.INSTANCE) {
            v9.a_2 currentInitializer = this.initializer;
            w9.k_2.c(currentInitializer);
            // If this throws, value stays uninitialized and the next call retries.
            this.value = currentInitializer.a();
            this.initializer = null;
        }

        return this.value;
    }

    public UnsafeLazyImpl(v9.a_2 initializer) {
        w9.k_2.f(initializer, "initializer");
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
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
