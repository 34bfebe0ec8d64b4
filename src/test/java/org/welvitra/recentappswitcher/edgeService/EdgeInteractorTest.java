package org.welvitra.recentappswitcher.edgeService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.model.Record;
import app.model.StageItem;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The panels' layout rules, at 2 pixels a dp: a grid cell is (48 + space) dp, a circle opens on the edge's side. */
@RunWith(RobolectricTestRunner.class)
public class EdgeInteractorTest {
    private final EdgeInteractor interactor = new EdgeInteractor(2f, 1f, "com.example.home", null, null, null);

    @After
    public void release() {
        interactor.release();
    }

    @Test
    public void gridCellUnderTheFinger() {
        // Cells of 112 px from (100, 50): 2 rows of 3.
        assertEquals(5, interactor.hitTest(100 + 224 + 5, 50 + 112 + 5, 100, 50, 2, 3, 8, false, false));
        assertEquals(0, interactor.hitTest(101, 51, 100, 50, 2, 3, 8, false, false));
        assertEquals(-1, interactor.hitTest(99, 51, 100, 50, 2, 3, 8, false, false));
        assertEquals(-2, interactor.hitTest(100 + 336 + 1, 51, 100, 50, 2, 3, 8, true, false));
        // On its side the grid is 3 rows of 2: the third column is gone, a third row is there.
        assertEquals(-1, interactor.hitTest(100 + 224 + 5, 51, 100, 50, 2, 3, 8, false, true));
        assertEquals(5, interactor.hitTest(100 + 112 + 5, 50 + 224 + 5, 100, 50, 2, 3, 8, false, true));
    }

    @Test
    public void circleItemsTakeTheirArcsAndQuickActionsCountFromTen() {
        // A right edge (11): four items on the left half, from the top down (arcs of 30, 40, 40, 70).
        EdgeInteractor.LayoutHandle layout = interactor.computeLayout(100, 11, 300, 500, 4);
        assertEquals(2, interactor.hitItem(layout, 100, 300, 500, 150, 500, 11, 4, true, 3, false, true));
        assertEquals(0, at(layout, -105, 150));
        assertEquals(3, at(layout, 100, 150));
        assertEquals(-1, at(layout, 180, 20));
        // The quick actions lie 72 dp further out: three of them, the middle one to the left.
        assertEquals(11, at(layout, 180, 344));
        assertEquals(-1, interactor.hitItem(layout, 100, 300, 500, 300 - 344, 500, 11, 4, false, 3, false, true));
        // A tap takes an icon only, not its whole arc.
        float[] icon = layout.iconCenter(1);
        assertEquals(1, interactor.hitItem(layout, 100, 300, 500, icon[0], icon[1], 11, 4, true, 3, true, false));
        assertEquals(-1, interactor.hitItem(layout, 100, 300, 500, 300 - 60, 500 - 60, 11, 4, true, 3, true, false));
    }

    private int at(EdgeInteractor.LayoutHandle layout, double degrees, double distance) {
        float x = (float) (300 + distance * Math.cos(Math.toRadians(degrees)));
        float y = (float) (500 + distance * Math.sin(Math.toRadians(degrees)));
        return interactor.hitItem(layout, 100, 300, 500, x, y, 11, 4, true, 3, false, true);
    }

    @Test
    public void recentSlotsTakeTheAppsUsedLast() {
        interactor.reset();
        RealmList<Record> slots = new RealmList<>(slot("recent_", null), slot("item_", "com.example.b"), slot("recent_", null), slot("recent_", null));
        ArrayList<String> used = new ArrayList<>(List.of("com.example.home", "com.example.a", "com.example.b", "com.example.c"));

        RealmList entries = interactor.loadEntries(used, slots, null, false);

        assertEquals(4, entries.size());
        assertEquals("com.example.a", ((Record) entries.get(0)).getStage1Item().getPackageName());
        assertEquals(slots.get(1), entries.get(1));
        assertEquals("com.example.c", ((Record) entries.get(2)).getStage1Item().getPackageName());
        assertEquals("empty_", ((Record) entries.get(3)).getType());
        assertNull(interactor.computeCacheKey(new ArrayList()));
    }

    private static Record slot(String type, String packageName) {
        Record slot = new Record();
        slot.setType(type);
        if (packageName != null) {
            StageItem item = new StageItem();
            item.setType("app_");
            item.setSource(packageName);
            slot.setStage1Item(item);
        }
        return slot;
    }
}
