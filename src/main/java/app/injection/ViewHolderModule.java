package app.injection;

import dagger.Module;
import dagger.Provides;

import app.settings.ReviewRequestPresenter;
import app.settings.SettingsFragment;

/**
 * The General tab's presenter: the rows it opens and the review card.
 */
@Module
public class ViewHolderModule {
    SettingsFragment view;

    public ViewHolderModule(SettingsFragment view) {
        this.view = view;
    }

    @Provides
    @ScopeBatch
    ReviewRequestPresenter createPresenter() {
        return new ReviewRequestPresenter(null);
    }
}
