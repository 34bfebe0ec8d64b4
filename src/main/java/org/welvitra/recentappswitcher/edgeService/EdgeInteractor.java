package org.welvitra.recentappswitcher.edgeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;

import app.ids.AppConstants;
import app.ids.RealmHelper;
import app.model.Batch;
import app.model.Node;
import app.model.Record;
import app.model.StageItem;
import app.mvp.PresenterLifecycle;

/**
 * The edge overlay's model. It finds the edges and collections in Realm, lays out the circle and
 * the grid that a panel shows and tells which item lies under the finger, fills a recent
 * collection with the apps used last, and searches the stored items.
 *
 * A circle of n items is laid out as RingProgressView draws it: half a circle on the edge's side,
 * 180 / n degrees for each item (30, 40, 40 and 70 for four), each icon in the middle of its arc.
 * The quick actions lie on a second half circle outside it.
 */
public class EdgeInteractor extends PresenterLifecycle {
    /** An icon's size in a panel, in dp, before the icon scale. */
    public static final int ICON_DP = 48;
    /** How far, in dp, the quick actions' half circle lies outside the circle of items. */
    public static final int QUICK_ACTION_GAP_DP = 72;

    private final float scale;
    private final float iconScale;
    private final String launcherPackageName;
    private final Batch[] edges;
    private Realm realm;
    private List<String> weekPackages = new ArrayList<>();
    private String searchText = "";
    private final Map<String, String> keys = new HashMap<>();
    /** The app items made for recent apps during one gesture, by package. */
    private final Map<String, StageItem> recentItems = new HashMap<>();

    /**
     * A circle of items as it is shown: its centre and radius in pixels, and each item's arc.
     */
    public static class LayoutHandle {
        public final float centerX;
        public final float centerY;
        public final float radius;
        final float[] starts;
        final int[] sweeps;

        LayoutHandle(float centerX, float centerY, float radius, int edgePosition, int count) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
            sweeps = new int[count];
            starts = new float[count];
            for (int i = 0; i < count; i++) {
                sweeps[i] = count == 4 ? new int[]{30, 40, 40, 70}[i] : 180 / count;
            }
            for (int i = 0; i < count; i++) {
                switch (RealmHelper.getLayoutMode(edgePosition)) {
                    case 1:
                        starts[i] = -270;
                        for (int k = i + 1; k < count; k++) starts[i] += sweeps[k];
                        break;
                    case 2:
                        starts[i] = -90;
                        for (int k = 0; k < i; k++) starts[i] += sweeps[k];
                        break;
                    case 3:
                        starts[i] = -180;
                        for (int k = 0; k < i; k++) starts[i] += sweeps[k];
                        break;
                }
            }
        }

        /** The item whose arc holds the direction from the centre to (x, y); -1 for none. */
        int sectorAt(float x, float y) {
            double angle = Math.toDegrees(Math.atan2(y - centerY, x - centerX));
            for (int i = 0; i < starts.length; i++) {
                double from = ((angle - starts[i]) % 360 + 360) % 360;
                if (from < sweeps[i]) return i;
            }
            return -1;
        }

        /** The middle of item i's icon. */
        public float[] iconCenter(int i) {
            double angle = Math.toRadians(starts[i] + sweeps[i] * 0.5);
            return new float[]{(float) (centerX + radius * Math.cos(angle)), (float) (centerY + radius * Math.sin(angle))};
        }
    }

    public EdgeInteractor(float scale, float iconScale, String launcherPackageName, Batch edge1, Batch edge2, Batch edge3) {
        this.scale = scale;
        this.iconScale = iconScale;
        this.launcherPackageName = launcherPackageName;
        this.edges = new Batch[]{edge1, edge2, edge3};
    }

    /** A grid cell's side in pixels: the icon and the space around it. */
    public static int cellSize(float scale, float iconScale, int space) {
        return Math.round((ICON_DP * iconScale + space) * scale);
    }

    /** The radius, in pixels, of the half circle that the quick actions lie on. */
    public static float quickActionRadius(LayoutHandle layout, int radius, float scale) {
        return layout != null ? layout.radius + QUICK_ACTION_GAP_DP * scale : radius * scale;
    }

    /** Opens the Realm that the overlay reads, and forgets the last search. */
    public void reset() {
        if (realm == null || realm.isClosed()) realm = Realm.getDefaultInstance();
        searchText = "";
        keys.clear();
    }

    public void release() {
        if (realm != null && !realm.isClosed()) realm.close();
    }

    @Override
    public void onPresenterDetached() {
        recentItems.clear();
    }

    /** The apps used in the last week, the most recent first. */
    public void init(ArrayList packages) {
        weekPackages = packages != null ? new ArrayList<String>(packages) : new ArrayList<String>();
    }

    /** The stored edge of that name, or the one the service was built with. */
    public Batch findEdge(String name) {
        Batch edge = realm.where(Batch.class).equalTo("label", name).findFirst();
        if (edge != null) return edge;
        for (Batch built : edges) {
            if (built != null && name.equals(built.getName())) return built;
        }
        return null;
    }

    /** The collection with that id; a shortcut set names its collection by label. */
    public Node findCollection(String collectionId) {
        Node collection = realm.where(Node.class).equalTo("collectionId", collectionId).findFirst();
        return collection != null ? collection : realm.where(Node.class).equalTo("label", collectionId).findFirst();
    }

    /** Gives an edge that has no recent collection the first one, made with six recent slots if there is none. */
    public void initCollection(final Batch edge) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                Node recent = findCollection(AppConstants.DEFAULT_COLLECTION_ID);
                if (recent == null) {
                    recent = new Node();
                    recent.setType("recent_");
                    recent.setCollectionId(AppConstants.DEFAULT_COLLECTION_ID);
                    recent.setLabel(RealmHelper.buildLabel("Recent", 1L));
                    recent.setDisplayMode(1);
                    recent.setRadius(95);
                    recent = r.copyToRealm(recent);
                    for (int i = 0; i < 6; i++) recent.getSlots().add(RealmHelper.createSlot(r, "recent_"));
                }
                edge.setRecent(recent);
            }
        });
    }

    /** Quick actions without a radius get the circle's default one. */
    public void prepareQuickAction(final Node quickActions) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                quickActions.setRadius(95);
            }
        });
    }

    /**
     * What a recent collection shows: each "recent_" slot gets the next app of the recent list
     * that no slot holds yet, and stays an empty place once the list has run out, so the circle
     * keeps one place for each slot; other slots stay as they are. Six items at most when six
     * cells are asked for, else ten.
     */
    public RealmList loadEntries(ArrayList recentPackages, RealmList slots, EdgePresenter.PresenterState state, boolean sixCells) {
        Set<String> shown = new HashSet<>();
        for (Object o : slots) {
            StageItem item = ((Record) o).getStage1Item();
            if (item != null && item.getPackageName() != null) shown.add(item.getPackageName());
        }
        List<String> next = new ArrayList<>();
        if (recentPackages != null) {
            for (Object p : recentPackages) if (!shown.contains(p) && !p.equals(launcherPackageName)) next.add((String) p);
        }
        RealmList<Record> entries = new RealmList<>();
        int max = sixCells ? 6 : 10;
        for (Object o : slots) {
            if (entries.size() == max) break;
            Record slot = (Record) o;
            if (!"recent_".equals(slot.getType())) {
                entries.add(slot);
            } else {
                Record entry = new Record();
                entry.setType(next.isEmpty() ? "empty_" : "item_");
                if (!next.isEmpty()) entry.setStage1Item(appItem(next.remove(0)));
                entries.add(entry);
            }
        }
        return entries;
    }

    /** The stored item of an app, else a new one that is kept only for this gesture. */
    private StageItem appItem(String packageName) {
        StageItem item = realm.where(StageItem.class).equalTo("itemId", "app_" + packageName).findFirst();
        if (item != null) return item;
        item = recentItems.get(packageName);
        if (item == null) {
            item = new StageItem();
            item.setType("app_");
            item.setName("app_" + packageName);
            item.setSource(packageName);
            recentItems.put(packageName, item);
        }
        return item;
    }

    public void clearCache() {
        recentItems.clear();
    }

    /** The app that "last app" opens: the most recently used one, or null when none is known. */
    public String computeCacheKey(ArrayList recentPackages) {
        return recentPackages == null || recentPackages.isEmpty() ? null : (String) recentPackages.get(0);
    }

    public void storeKey(String key, String collectionId) {
        keys.put(key, collectionId);
    }

    public void applySearch(String text) {
        searchText = text == null ? "" : text;
    }

    /** The stored items whose label holds the text; apps used this week come first, the latest first. */
    public List findItems(String text) {
        applySearch(text);
        List<StageItem> found = new ArrayList<>(realm.where(StageItem.class).contains("label", searchText, Case.INSENSITIVE).findAll());
        List<StageItem> sorted = new ArrayList<>();
        for (String packageName : weekPackages) {
            for (StageItem item : found) {
                if ("app_".equals(item.getType()) && packageName.equals(item.getPackageName())) sorted.add(item);
            }
        }
        for (StageItem item : found) if (!sorted.contains(item)) sorted.add(item);
        return sorted;
    }

    /** A search result that was started counts as the app used last. */
    public void recordItem(StageItem item) {
        if (item.getPackageName() == null) return;
        weekPackages.remove(item.getPackageName());
        weekPackages.add(0, item.getPackageName());
    }

    /** Every stored action: the quick-action button's panel. */
    public List getQuickActions() {
        return new ArrayList<>(realm.where(StageItem.class).equalTo("type", "action_").findAll());
    }

    public void updateEdgePosition(final Batch edge, final int position) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                edge.setPosition(position);
            }
        });
    }

    public void saveEdgePosition(final Batch edge, final int length, final int sensitivity) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                edge.setLength(length);
                edge.setSensitivity(sensitivity);
            }
        });
    }

    /**
     * Where a circle opens across the screen: on the edge itself for a right or left edge; under
     * the finger for a bottom one, kept whole on the screen.
     */
    public float clampX(int position, float x, int screenWidth, int radius) {
        switch (RealmHelper.getEdgeState(position)) {
            case 1:
                return screenWidth;
            case 2:
                return 0;
            default:
                return clamp(x, radius, screenWidth);
        }
    }

    /** Where a circle opens down the screen: under the finger, kept whole; on the bottom edge for a bottom one. */
    public float clampY(int position, float y, int screenHeight, int radius) {
        return RealmHelper.getEdgeState(position) == 3 ? screenHeight : clamp(y, radius, screenHeight);
    }

    private float clamp(float value, int radius, int size) {
        float margin = radius * scale + ICON_DP * iconScale * scale;
        return Math.max(Math.min(margin, size / 2f), Math.min(value, size - Math.min(margin, size / 2f)));
    }

    public LayoutHandle computeLayout(int radius, int edgePosition, float posX, float posY, int count) {
        return new LayoutHandle(posX, posY, radius * scale, edgePosition, count);
    }

    /**
     * The item under (x, y) in a circle: 0 to 9 for the collection's items, 10 and up for the
     * quick actions (10 + their index), -1 for none. The circle's items and the quick actions each
     * take the arc around their icon; near the centre nothing is taken. On a tap only the icon
     * itself counts. Without a layout only the quick actions show, on the half circle of radius.
     */
    public int hitItem(LayoutHandle layout, int radius, float posX, float posY, float x, float y, int edgePosition,
                       int count, boolean withQuickActions, int quickActionCount, boolean tap, boolean moving) {
        float icon = ICON_DP * iconScale * scale;
        double distance = Math.hypot(x - posX, y - posY);
        float quickRadius = quickActionRadius(layout, radius, scale);
        if (layout != null && count > 0 && distance < layout.radius + icon / 2) {
            return tap ? iconAt(layout, count, x, y, icon) : distance > layout.radius / 3 ? layout.sectorAt(x, y) : -1;
        }
        if (withQuickActions && quickActionCount > 0 && distance >= quickRadius - icon / 2 && (tap || distance < quickRadius + icon)) {
            LayoutHandle quick = new LayoutHandle(posX, posY, quickRadius, edgePosition, quickActionCount);
            int index = tap ? iconAt(quick, quickActionCount, x, y, icon) : quick.sectorAt(x, y);
            return index >= 0 ? 10 + index : -1;
        }
        return -1;
    }

    private int iconAt(LayoutHandle layout, int count, float x, float y, float icon) {
        for (int i = 0; i < count; i++) {
            float[] center = layout.iconCenter(i);
            if (Math.abs(x - center[0]) <= icon / 2 && Math.abs(y - center[1]) <= icon / 2) return i;
        }
        return -1;
    }

    /**
     * The cell under (x, y) of a grid whose top left corner is (left, top): row times columns plus
     * column, -1 outside it (-2 for a folder, which closes then). On a landscape screen a grid
     * lies on its side, its rows across.
     */
    public int hitTest(float x, float y, int left, int top, int rows, int columns, int space, boolean folder, boolean landscape) {
        if (landscape) {
            int swap = rows;
            rows = columns;
            columns = swap;
        }
        int cell = cellSize(scale, iconScale, space);
        int column = (int) Math.floor((x - left) / cell);
        int row = (int) Math.floor((y - top) / cell);
        if (column < 0 || row < 0 || column >= columns || row >= rows) return folder ? -2 : -1;
        return row * columns + column;
    }
}
