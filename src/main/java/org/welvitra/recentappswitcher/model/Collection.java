/*
 * Realm model of a panel's layout and contents. Its plain fields are read and written only through
 * the realmGet$ and realmSet$ accessor pairs of CollectionRealmProxyInterface, so a managed proxy
 * can supply stored values instead of the fields. It links to Item and Slot lists and can point to
 * another Collection.
 */
package org.welvitra.recentappswitcher.model;

import io.realm.CollectionRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A panel (recent, grid, circle, quick actions) and its slots.
 * Fields are kept as a generated Realm proxy keeps them.
 */
public class Collection extends RealmObject implements CollectionRealmProxyInterface {
    /**
     * Realm requires the primary key to be unique, so each collectionId names one row and lookups
     * by it find at most one.
     */
    @PrimaryKey
    private String collectionId;
    private String type;
    private String label;
    private int radius;
    private int columnCount;
    private int rowsCount;
    private int space;
    private int marginVertical;
    private int marginHorizontal;
    private int longClickMode;
    /**
     * An ordered, Realm-backed list of Item rows that belong to this collection.
     */
    private RealmList<Item> items;
    /**
     * Boxed Boolean, so unlike the int fields it can also hold null.
     */
    private Boolean stayOnScreen;
    private int position;
    /**
     * Ordered Slot rows, also returned by getSlots.
     */
    private RealmList<Slot> slots;
    private int visibilityOption;
    /**
     * A link to another Collection row of the same type, which may be null.
     */
    private Collection longPressCollection;

    @Override public String realmGet$collectionId() { return collectionId; }
    @Override public void realmSet$collectionId(String value) { collectionId = value; }
    @Override public String realmGet$type() { return type; }
    @Override public void realmSet$type(String value) { type = value; }
    @Override public String realmGet$label() { return label; }
    @Override public void realmSet$label(String value) { label = value; }
    @Override public int realmGet$radius() { return radius; }
    @Override public void realmSet$radius(int value) { radius = value; }
    @Override public int realmGet$columnCount() { return columnCount; }
    @Override public void realmSet$columnCount(int value) { columnCount = value; }
    @Override public int realmGet$rowsCount() { return rowsCount; }
    @Override public void realmSet$rowsCount(int value) { rowsCount = value; }
    @Override public int realmGet$space() { return space; }
    @Override public void realmSet$space(int value) { space = value; }
    @Override public int realmGet$marginVertical() { return marginVertical; }
    @Override public void realmSet$marginVertical(int value) { marginVertical = value; }
    @Override public int realmGet$marginHorizontal() { return marginHorizontal; }
    @Override public void realmSet$marginHorizontal(int value) { marginHorizontal = value; }
    @Override public int realmGet$longClickMode() { return longClickMode; }
    @Override public void realmSet$longClickMode(int value) { longClickMode = value; }
    @Override public RealmList<Item> realmGet$items() { return items; }
    @Override public void realmSet$items(RealmList<Item> value) { items = value; }
    @Override public Boolean realmGet$stayOnScreen() { return stayOnScreen; }
    @Override public void realmSet$stayOnScreen(Boolean value) { stayOnScreen = value; }
    @Override public int realmGet$position() { return position; }
    @Override public void realmSet$position(int value) { position = value; }
    @Override public RealmList<Slot> realmGet$slots() { return slots; }
    @Override public void realmSet$slots(RealmList<Slot> value) { slots = value; }
    @Override public int realmGet$visibilityOption() { return visibilityOption; }
    @Override public void realmSet$visibilityOption(int value) { visibilityOption = value; }
    @Override public Collection realmGet$longPressCollection() { return longPressCollection; }
    @Override public void realmSet$longPressCollection(Collection value) { longPressCollection = value; }

    /**
     * Reads through realmGet$slots instead of the field, so a managed proxy's override returns the
     * stored list.
     */
    public RealmList<Slot> getSlots() { return realmGet$slots(); }
}
