package app.edge;

import android.content.SharedPreferences;

import app.model.Batch;
import app.model.Node;
import app.mvp.PresenterLifecycle;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * One edge's settings for the edge tab: its stored edge in Realm ("edge1" to "edge3") and its
 * on/off switch in the preferences ("edge_1_on" ...). Edge 1 is on until it is switched off; the
 * others are off until they are switched on.
 */
public class EdgeSettingsStore extends PresenterLifecycle {
    private final Realm realm = Realm.getDefaultInstance();
    private final String edgeId;
    private final SharedPreferences preferences;

    public EdgeSettingsStore(String edgeId, SharedPreferences preferences) {
        this.edgeId = edgeId;
        this.preferences = preferences;
    }

    public String getEdgeId() {
        return edgeId;
    }

    public Batch getEdge() {
        return realm.where(Batch.class).equalTo("label", edgeId).findFirst();
    }

    private String onKey() {
        return edgeId.replace("edge", "edge_") + "_on";
    }

    public boolean isOn() {
        return preferences.getBoolean(onKey(), "edge1".equals(edgeId));
    }

    public void setOn(boolean on) {
        preferences.edit().putBoolean(onKey(), on).apply();
    }

    public void setMode(int mode) {
        realm.executeTransaction(r -> getEdge().setMode(mode));
    }

    public void setKeyboardOption(int option) {
        realm.executeTransaction(r -> getEdge().setKeyboardOption(option));
    }

    public void setGuide(boolean guide) {
        realm.executeTransaction(r -> getEdge().setUseGuide(guide));
    }

    public void setGuideColor(int color) {
        realm.executeTransaction(r -> getEdge().setGuideColor(color));
    }

    /** The collections of a type ("recent_", "gridFavorite_", ...) that the edge can show. */
    public RealmResults<Node> getCollections(String type) {
        return realm.where(Node.class).equalTo("type", type).findAll();
    }

    /** The collection of that type that the edge shows, or null. */
    public Node getCollection(String type) {
        Batch edge = getEdge();
        switch (type) {
            case "recent_":
                return edge.getRecent();
            case "gridFavorite_":
                return edge.getGrid();
            case "circleFavorite_":
                return edge.getCircleFavorite();
            default:
                return edge.getQuickAction();
        }
    }

    /** The edge shows the collection of that id for its type. */
    public void setCollection(String type, String collectionId) {
        Node node = realm.where(Node.class).equalTo("collectionId", collectionId).findFirst();
        realm.executeTransaction(r -> {
            Batch edge = getEdge();
            switch (type) {
                case "recent_":
                    edge.setRecent(node);
                    break;
                case "gridFavorite_":
                    edge.setGrid(node);
                    break;
                case "circleFavorite_":
                    edge.setCircleFavorite(node);
                    break;
                default:
                    edge.setQuickAction(node);
            }
        });
    }

    @Override
    public void onPresenterDetached() {
        realm.close();
    }
}
