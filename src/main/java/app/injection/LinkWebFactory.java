/*
 * Supplies a LinkWebPresenter by giving LinkWebModule.provideLinkWebPresenter the RealmItemStore
 * that sourceProvider returns. A presenter is asked for on each get(), and a null one makes
 * checkNotNullFromProvides throw.
 */
package app.injection;

import app.store.RealmItemStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.linkweb.LinkWebPresenter;

public final class LinkWebFactory implements Provider<LinkWebPresenter> {
    private final LinkWebModule module;
    private final Provider<RealmItemStore> sourceProvider;

    /**
     * Keeps the store provider itself, so the store is fetched lazily, once per get().
     */
    public LinkWebFactory(LinkWebModule module, Provider<RealmItemStore> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static LinkWebFactory create(LinkWebModule module, Provider<RealmItemStore> sourceProvider) {
        return new LinkWebFactory(module, sourceProvider);
    }

    /**
     * The module's result is passed through checkNotNullFromProvides before it is returned.
     */
    public static LinkWebPresenter provideLinkWeb(LinkWebModule module, RealmItemStore realmItemStore) {
        return Preconditions.checkNotNullFromProvides(module.provideLinkWebPresenter(realmItemStore));
    }

    /**
     * Whether presenters share one store depends on how sourceProvider is scoped, not on this
     * class.
     */
    @Override
    public LinkWebPresenter get() {
        return provideLinkWeb(module, sourceProvider.get());
    }
}
