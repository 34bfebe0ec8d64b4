/*
 * Supplies an AppSelectableAdapter by passing the CombinedPreferences from argsProvider to
 * RecentSettingModule.providePresenter. Each get() repeats the lookup and builds a new adapter.
 */
package app.injection;

import app.ids.CombinedPreferences;
import app.mvp.AppSelectableAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentSettingPresenterFactory implements Provider<AppSelectableAdapter> {
  private final RecentSettingModule module;

  private final Provider<CombinedPreferences> argsProvider;

  public RecentSettingPresenterFactory(
      RecentSettingModule module, Provider<CombinedPreferences> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static AppSelectableAdapter providePresenter(
      RecentSettingModule instance, CombinedPreferences args) {
    // Throws NullPointerException if providePresenter returns null, so the component never holds a
    // null adapter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(args));
  }

  public static RecentSettingPresenterFactory create(
      RecentSettingModule module, Provider<CombinedPreferences> argsProvider) {
    return new RecentSettingPresenterFactory(module, argsProvider);
  }

  @Override
  public AppSelectableAdapter get() {
    // The preferences are fetched first, so any failure in argsProvider stops the call before the
    // module runs.
    return providePresenter(module, argsProvider.get());
  }
}
