/*
 * Declares the realmGet$/realmSet$ pairs a Realm proxy uses for each stored field of a Slot: an
 * id, type, label, icon bytes, two flags and its Item links.
 */
package io.realm;

import org.welvitra.recentappswitcher.model.Item;

public interface SlotRealmProxyInterface {
    public String realmGet$slotId();
    public void realmSet$slotId(String value);
    /**
     * Two single Item links, stage1Item and stage2Item, are stored alongside the separate items
     * list.
     */
    public Item realmGet$stage1Item();
    public void realmSet$stage1Item(Item value);
    public Item realmGet$stage2Item();
    public void realmSet$stage2Item(Item value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public RealmList<Item> realmGet$items();
    public void realmSet$items(RealmList<Item> value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public byte[] realmGet$iconBitmap();
    public void realmSet$iconBitmap(byte[] value);
    public int realmGet$longClickMode();
    public void realmSet$longClickMode(int value);
    public boolean realmGet$instant();
    public void realmSet$instant(boolean value);
    public boolean realmGet$useIconSetByUser();
    public void realmSet$useIconSetByUser(boolean value);
}
