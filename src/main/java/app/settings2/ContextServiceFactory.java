/*
 * Provides a PermissionSource for injection. On each call, get pulls a Context from
 * contextProvider and hands it, with the module, to provideForContext. That method calls the
 * module's createPermissionHelper and passes the result through
 * Preconditions.checkNotNullFromProvides, which throws NullPointerException on null.
 */
package app.settings2;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import source.PermissionSource;

public final class ContextServiceFactory implements Provider {

    private final MoreSettingModule module;
    private final  Provider contextProvider;

    public ContextServiceFactory(MoreSettingModule module,  Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(MoreSettingModule module,  Provider contextProvider) {
        return new ContextServiceFactory(module, contextProvider);
    }

    @Override
    public PermissionSource get() {
        // The cast throws ClassCastException if contextProvider yields a non-Context, and nothing
        // is cached here, so every get asks the module again.
        return provideForContext(this.module, (Context)this.contextProvider.get());
    }

    public static PermissionSource provideForContext(MoreSettingModule instance, Context context) {
        return (PermissionSource) Preconditions.checkNotNullFromProvides(instance.createPermissionHelper(context));
    }
}
