package app.injection;

import app.store.RealmItemStore;
import org.welvitra.recentappswitcher.linkweb.LinkWebPresenter;

/**
 * Builds a LinkWebPresenter from LinkWebModule. Every get() asks sourceProvider for the
 * RealmItemStore again.
 */
public final class LinkWebFactory implements o9.a_2<LinkWebPresenter> {
    private final LinkWebModule module;
    private final o9.a_2<RealmItemStore> sourceProvider;

    public LinkWebFactory(LinkWebModule module, o9.a_2<RealmItemStore> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static LinkWebFactory create(LinkWebModule module, o9.a_2<RealmItemStore> sourceProvider) {
        return new LinkWebFactory(module, sourceProvider);
    }

    /**
     * The module's result is passed through f8.b_2.c before it is returned.
     */
    public static LinkWebPresenter provideLinkWeb(LinkWebModule module, RealmItemStore realmItemStore) {
        return f8.b_2.c(module.provideLinkWebPresenter(realmItemStore));
    }

    @Override
    public LinkWebPresenter get() {
        return provideLinkWeb(module, sourceProvider.get());
    }
}
