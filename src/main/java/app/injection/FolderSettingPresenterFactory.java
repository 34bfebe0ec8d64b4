/*
 * Adapts FolderSettingModule.presenter to a javax.inject.Provider, chained after the store
 * provider.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.folder.FolderStore;

import org.welvitra.recentappswitcher.folderSetting.FolderSettingPresenter;

/**
 * Every get() returns a new presenter over the store that modelProvider gives.
 */
public final class FolderSettingPresenterFactory implements Provider<FolderSettingPresenter> {
    private final FolderSettingModule module;
    private final Provider<FolderStore> modelProvider;

    public FolderSettingPresenterFactory(FolderSettingModule module, Provider<FolderStore> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static FolderSettingPresenterFactory create(FolderSettingModule module, Provider<FolderStore> modelProvider) {
        return new FolderSettingPresenterFactory(module, modelProvider);
    }

    @Override
    public FolderSettingPresenter get() {
        // With a bare FolderSettingModelFactory as modelProvider, each presenter gets its own new
        // FolderStore for the slot; presenters share a store only when modelProvider caches, for
        // example through DoubleCheck.
        return Preconditions.checkNotNullFromProvides(module.presenter(modelProvider.get()));
    }
}
