/*
 * Adapts FolderSettingModule.model to a javax.inject.Provider; the store is keyed by the module's
 * slot id, and any sharing of one store needs a caching wrapper around this provider.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.folder.FolderStore;

/**
 * Every get() returns a new FolderStore from FolderSettingModule.
 */
public final class FolderSettingModelFactory implements Provider<FolderStore> {
    private final FolderSettingModule module;

    public FolderSettingModelFactory(FolderSettingModule module) {
        this.module = module;
    }

    public static FolderSettingModelFactory create(FolderSettingModule module) {
        return new FolderSettingModelFactory(module);
    }

    @Override
    public FolderStore get() {
        return Preconditions.checkNotNullFromProvides(module.model());
    }
}
