/*
 * Slot is a Realm record for one place on a panel. A slot either points at one or two Items
 * (stage1Item and stage2Item) or holds a list of Items, with its own label and icon. As in Item,
 * the public accessors go through realmGet$/realmSet$, which a Realm proxy overrides to reach the
 * stored row.
 */
package org.welvitra.recentappswitcher.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SlotRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * One place of a panel: an item, a folder of items, or empty.
 * Fields are kept as a generated Realm proxy keeps them.
 */
public class Slot extends RealmObject implements SlotRealmProxyInterface {
    /**
     * slotId is unique per table, but it has no public getter or setter here; use realmGet$slotId
     * and realmSet$slotId.
     */
    @PrimaryKey
    private String slotId;
    /**
     * The two stage links are separate Item references; either one may be null when unset.
     */
    private Item stage1Item;
    private Item stage2Item;
    private String type;
    /**
     * The list is null in a new unmanaged Slot, and getItems returns that null. Only
     * realmSet$items can fill it.
     */
    private RealmList<Item> items;
    private String label;
    private byte[] iconBitmap;
    private int longClickMode;
    /**
     * These three fields have no public accessors and default to 0 and false until their realmSet$
     * methods run.
     */
    private boolean instant;
    private boolean useIconSetByUser;

    @Override public String realmGet$slotId() { return slotId; }
    @Override public void realmSet$slotId(String value) { slotId = value; }
    @Override public Item realmGet$stage1Item() { return stage1Item; }
    @Override public void realmSet$stage1Item(Item value) { stage1Item = value; }
    @Override public Item realmGet$stage2Item() { return stage2Item; }
    @Override public void realmSet$stage2Item(Item value) { stage2Item = value; }
    @Override public String realmGet$type() { return type; }
    @Override public void realmSet$type(String value) { type = value; }
    @Override public RealmList<Item> realmGet$items() { return items; }
    @Override public void realmSet$items(RealmList<Item> value) { items = value; }
    @Override public String realmGet$label() { return label; }
    @Override public void realmSet$label(String value) { label = value; }
    @Override public byte[] realmGet$iconBitmap() { return iconBitmap; }
    @Override public void realmSet$iconBitmap(byte[] value) { iconBitmap = value; }
    @Override public int realmGet$longClickMode() { return longClickMode; }
    @Override public void realmSet$longClickMode(int value) { longClickMode = value; }
    @Override public boolean realmGet$instant() { return instant; }
    @Override public void realmSet$instant(boolean value) { instant = value; }
    @Override public boolean realmGet$useIconSetByUser() { return useIconSetByUser; }
    @Override public void realmSet$useIconSetByUser(boolean value) { useIconSetByUser = value; }

    public Item getStage1Item() { return realmGet$stage1Item(); }
    public void setStage1Item(Item stage1Item) { realmSet$stage1Item(stage1Item); }
    public Item getStage2Item() { return realmGet$stage2Item(); }
    public void setStage2Item(Item stage2Item) { realmSet$stage2Item(stage2Item); }
    public String getType() { return realmGet$type(); }
    public void setType(String type) { realmSet$type(type); }
    public RealmList<Item> getItems() { return realmGet$items(); }
    public byte[] getIconBitmap() { return realmGet$iconBitmap(); }
    public void setIconBitmap(byte[] iconBitmap) { realmSet$iconBitmap(iconBitmap); }
    public boolean getUseIconSetByUser() { return realmGet$useIconSetByUser(); }
    public void setUseIconSetByUser(boolean useIconSetByUser) { realmSet$useIconSetByUser(useIconSetByUser); }
}
