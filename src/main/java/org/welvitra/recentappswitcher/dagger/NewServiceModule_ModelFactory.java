/*
 * Builds the EdgeInteractor that model returns from six inputs, each drawn from its own provider:
 * two Float values, a launcher package name and three edge Batch objects. The providers are stored
 * at construction and queried only inside get. So every get gathers fresh values and calls model
 * once, and nothing is cached here.
 */
package org.welvitra.recentappswitcher.dagger;

import app.model.Batch;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.edgeService.EdgeInteractor;

/**
 * Supplies NewServiceModule.model() on every get.
 */
public final class NewServiceModule_ModelFactory implements Factory<EdgeInteractor> {
  private final NewServiceModule module;

  private final Provider<Float> mScaleProvider;

  private final Provider<Float> iconScaleProvider;

  private final Provider<String> launcherPackageNameProvider;

  /**
   * The three edge providers go in order to model's fourth, fifth and sixth arguments. Swapping
   * them would change which Batch reaches each parameter.
   */
  private final Provider<Batch> edge1Provider;

  private final Provider<Batch> edge2Provider;

  private final Provider<Batch> edge3Provider;

  public NewServiceModule_ModelFactory(NewServiceModule module, Provider<Float> mScaleProvider, Provider<Float> iconScaleProvider, Provider<String> launcherPackageNameProvider, Provider<Batch> edge1Provider, Provider<Batch> edge2Provider, Provider<Batch> edge3Provider) {
    this.module = module;
    this.mScaleProvider = mScaleProvider;
    this.iconScaleProvider = iconScaleProvider;
    this.launcherPackageNameProvider = launcherPackageNameProvider;
    this.edge1Provider = edge1Provider;
    this.edge2Provider = edge2Provider;
    this.edge3Provider = edge3Provider;
  }

  @Override
  public EdgeInteractor get() {
    // Arguments are fetched left to right, in the order the constructor took them. A null
    // EdgeInteractor from model throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.model(mScaleProvider.get(), iconScaleProvider.get(), launcherPackageNameProvider.get(), edge1Provider.get(), edge2Provider.get(), edge3Provider.get()));
  }

  public static Factory<EdgeInteractor> create(NewServiceModule module, Provider<Float> mScaleProvider, Provider<Float> iconScaleProvider, Provider<String> launcherPackageNameProvider, Provider<Batch> edge1Provider, Provider<Batch> edge2Provider, Provider<Batch> edge3Provider) {
    return new NewServiceModule_ModelFactory(module, mScaleProvider, iconScaleProvider, launcherPackageNameProvider, edge1Provider, edge2Provider, edge3Provider);
  }
}
