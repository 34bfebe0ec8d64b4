/*
 * Seeds the database when no status is stored or the stored one is incomplete. It first finds or
 * makes one collection for each of the four panel types. Then, in one transaction, it adds a
 * blacklist node and three edge records that point at those collections, and sets nine flags on
 * the status. Every step looks for an existing record first, so a second run adds no duplicates.
 * collection relies on each store's createGrid to make a missing node, then reads that node back
 * by the key it returns.
 */
package org.welvitra.recentappswitcher.main;

import android.content.Context;

import app.circle.CircleFavoriteFactory;
import app.favorites.FavoriteGrid;
import app.ids.RealmHelper;
import app.ids.StringResIds;
import app.model.Batch;
import app.model.DataStatus;
import app.model.Node;
import app.quickaction.QuickActionModel;
import app.recent.RecentSlotStore;
import app.shortcuts.FavoriteBase;

import io.realm.Realm;

/**
 * The main screen's data. Until the stored DataStatus is complete, setUp makes what the other
 * screens read: the first collection of each panel type (made as its editor makes it), the
 * blacklist, and the three edges, each showing those collections.
 */
public class MainModel {

    public void setUp(Context context) {
        // The default instance is opened here and closed at the end of the method, whether or not
        // seeding was needed.
        Realm realm = Realm.getDefaultInstance();
        DataStatus status = realm.where(DataStatus.class).findFirst();
        if (status == null || !status.isComplete()) {
            Node recent = collection(realm, new RecentSlotStore(context.getString(StringResIds.recentSlotName), null));
            Node grid = collection(realm, new FavoriteGrid(context.getString(StringResIds.gridFavorite), null));
            Node circle = collection(realm, new CircleFavoriteFactory(context.getString(StringResIds.circleFavorite), null));
            Node quick = collection(realm, new QuickActionModel(context.getString(StringResIds.quickAction), null));
            realm.executeTransaction(r -> {
                if (r.where(Node.class).equalTo("type", "blackList_").findFirst() == null) {
                    Node blackList = new Node();
                    blackList.setType("blackList_");
                    blackList.setCollectionId(RealmHelper.buildKey("blackList_", 1));
                    r.copyToRealm(blackList);
                }
                for (String edgeId : new String[]{"edge1", "edge2", "edge3"}) {
                    if (r.where(Batch.class).equalTo("label", edgeId).findFirst() != null) continue;
                    Batch edge = new Batch();
                    edge.setLabel(edgeId);
                    edge.setRecent(recent);
                    edge.setGrid(grid);
                    edge.setCircleFavorite(circle);
                    edge.setQuickAction(quick);
                    edge.setKeyboardOption(3);
                    edge.setGuideColor(0xFF00796B);
                    RealmHelper.resetTriggerZone(edge);
                    r.copyToRealm(edge);
                }
                // A status that already existed is the managed object read above and is updated in
                // place; otherwise a new one is stored and its managed copy is filled.
                DataStatus done = status != null ? status : r.copyToRealm(new DataStatus());
                done.setHasName(true);
                done.setHasStatus(true);
                done.setHasSize(true);
                done.setHasDate(true);
                done.setHasOwner(true);
                done.setHasId(true);
                done.setHasLabel(true);
                done.setHasTag(true);
                done.setHasKey(true);
            });
        }
        realm.close();
    }

    /** The type's first collection, made by its editor's store when there is none. */
    private static Node collection(Realm realm, FavoriteBase store) {
        Node node = realm.where(Node.class).equalTo("type", store.getType()).findFirst();
        // When no node of this type exists, createGrid is called and its return value is matched
        // against collectionId to read the new node back. The store is detached in both cases.
        if (node == null) node = realm.where(Node.class).equalTo("collectionId", store.createGrid()).findFirst();
        store.onPresenterDetached();
        return node;
    }
}
