/*
 * Delegates each get to LinkWebModule.model, which builds a new LinkWebModel. Any sharing of that
 * model comes from the component's scoping, not from this class.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.linkweb.LinkWebModel;

public final class LinkWebModule_ModelFactory implements Factory<LinkWebModel> {
  private final LinkWebModule module;

  public LinkWebModule_ModelFactory(LinkWebModule module) {
    this.module = module;
  }

  @Override
  public LinkWebModel get() {
    // A null model is refused with an exception carrying the message below.
    return Preconditions.checkNotNull(
        module.model(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinkWebModel> create(LinkWebModule module) {
    return new LinkWebModule_ModelFactory(module);
  }

  /** Proxies {@link LinkWebModule#model()}. */
  public static LinkWebModel proxyModel(LinkWebModule instance) {
    return instance.model();
  }
}
