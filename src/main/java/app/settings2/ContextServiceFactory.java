package app.settings2;

import android.content.Context;
import helper.PermissionHelper;

/**
 * Builds a PermissionHelper from the module, using the Context supplied by the injected provider.
 */
public final class ContextServiceFactory implements o9.a_2 {

    private final MoreSettingModule module;
    private final  o9.a_2 contextProvider;

    public ContextServiceFactory(MoreSettingModule module,  o9.a_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(MoreSettingModule module,  o9.a_2 contextProvider) {
        return new ContextServiceFactory(module, contextProvider);
    }

    @Override
    public PermissionHelper get() {
        // The context is fetched on every call, so each get() builds a new helper.
        return provideForContext(this.module, (Context)this.contextProvider.get());
    }

    public static PermissionHelper provideForContext(MoreSettingModule instance, Context context) {
        // The module's result is cast to PermissionHelper. Any other type throws
        // ClassCastException.
        return (PermissionHelper) f8.b_2.c(instance.createPermissionHelper(context));
    }
}
