/*
 * Supplies a String from EdgeServiceModule.provideString with no other inputs, asking the module
 * on each get().
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class StringProviderFactory implements Provider<String> {
    private final EdgeServiceModule module;

    public StringProviderFactory(EdgeServiceModule module) {
        this.module = module;
    }

    public static StringProviderFactory create(EdgeServiceModule module) {
        return new StringProviderFactory(module);
    }

    /**
     * The module's value passes through Preconditions.checkNotNullFromProvides on every call.
     */
    public static String provideString(EdgeServiceModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideString());
    }

    /**
     * Nothing is stored, so a null from the module throws on every call, not just the first.
     */
    @Override
    public String get() {
        return provideString(module);
    }
}
