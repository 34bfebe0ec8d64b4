/*
 * Supplies a RealmItemStore from LinkWebModule.provideDataSource. That method takes no
 * dependencies, so get() simply delegates.
 */
package app.injection;

import app.store.RealmItemStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LinkWebDataSourceFactory implements Provider<RealmItemStore> {
  private final LinkWebModule module;

  public LinkWebDataSourceFactory(LinkWebModule module) {
    this.module = module;
  }

  public static LinkWebDataSourceFactory create(LinkWebModule module) {
    return new LinkWebDataSourceFactory(module);
  }

  public static RealmItemStore provideDataSource(LinkWebModule instance) {
    // A null store from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSource());
  }

  @Override
  public RealmItemStore get() {
    return provideDataSource(module);
  }
}
