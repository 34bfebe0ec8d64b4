/*
 * Supplies a Float from EdgeServiceModule.provideFloat with no other inputs; get() boxes the
 * primitive, so the result is never null.
 */
package app.injection;

import javax.inject.Provider;

public final class FloatFactory implements Provider<Float> {
    private final EdgeServiceModule module;

    public FloatFactory(EdgeServiceModule module) {
        this.module = module;
    }

    public static FloatFactory create(EdgeServiceModule module) {
        return new FloatFactory(module);
    }

    /**
     * No null check is applied, since a primitive float cannot be null.
     */
    public static float provideFloat(EdgeServiceModule module) {
        return module.provideFloat();
    }

    @Override
    public Float get() {
        return provideFloat(module);
    }
}
