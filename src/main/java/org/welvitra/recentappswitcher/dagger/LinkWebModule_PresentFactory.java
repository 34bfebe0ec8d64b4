/*
 * Produces a LinkWebPresent by taking a LinkWebModel from linkWebModelProvider and passing it to
 * LinkWebModule.present, which wraps it in a new LinkWebPresent. Each get fetches the model again,
 * so the presenter and other users see the same model only when the provider returns a shared one.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.linkweb.LinkWebModel;
import org.welvitra.recentappswitcher.linkweb.LinkWebPresent;

public final class LinkWebModule_PresentFactory implements Factory<LinkWebPresent> {
  private final LinkWebModule module;

  private final Provider<LinkWebModel> linkWebModelProvider;

  public LinkWebModule_PresentFactory(
      LinkWebModule module, Provider<LinkWebModel> linkWebModelProvider) {
    this.module = module;
    this.linkWebModelProvider = linkWebModelProvider;
  }

  @Override
  public LinkWebPresent get() {
    // checkNotNull throws with the message below if present returns null.
    return Preconditions.checkNotNull(
        module.present(linkWebModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinkWebPresent> create(
      LinkWebModule module, Provider<LinkWebModel> linkWebModelProvider) {
    return new LinkWebModule_PresentFactory(module, linkWebModelProvider);
  }

  /** Proxies {@link LinkWebModule#present(LinkWebModel)}. */
  public static LinkWebPresent proxyPresent(
      LinkWebModule instance, LinkWebModel linkWebModel) {
    return instance.present(linkWebModel);
  }
}
