/*
 * Item is a Realm record for one entry a slot can show: an app, contact, shortcut, action or web
 * link. Each public getter and setter goes through the matching realmGet$ or realmSet$ method
 * rather than touching the field. In an unmanaged Item those methods read and write the plain
 * fields below. A Realm proxy subclass overrides them, so the same calls reach the stored row.
 * Only some fields have public accessors; the rest are reachable only through the
 * realmGet$/realmSet$ pair.
 */
package org.welvitra.recentappswitcher.model;

import io.realm.ItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An app, contact, shortcut, action or web link that a slot shows.
 * Fields are kept as a generated Realm proxy keeps them.
 */
public class Item extends RealmObject implements ItemRealmProxyInterface {
    /**
     * Realm keeps primary keys unique per table, so a second Item with the same itemId cannot be
     * inserted as a new row.
     */
    @PrimaryKey
    private String itemId;
    private String packageName;
    private String label;
    private String iconUri;
    private int iconResourceId;
    /**
     * In an unmanaged Item, getIconBitmap returns this array itself, not a copy, so changing its
     * bytes changes the item.
     */
    private byte[] iconBitmap;
    /**
     * This is kept apart from iconBitmap so the first icon can be replaced while this value still
     * holds the earlier one.
     */
    private byte[] originalIconBitmap;
    private String intent;
    private String number;
    private String addressWeb;
    /**
     * A long with no setter here; it reads 0 until realmSet$contactId stores a value.
     */
    private long contactId;
    private String type;
    /**
     * The second and third icon sets are each a resource id and bitmap pair, like iconResourceId
     * and iconBitmap; the int fields default to 0.
     */
    private int iconResourceId2;
    private int iconResourceId3;
    private byte[] iconBitmap2;
    private byte[] iconBitmap3;
    private String collectionId;
    private int action;
    /**
     * This value has no public getter or setter and stays 0 unless realmSet$appForegroundTime is
     * called.
     */
    private long appForegroundTime;

    /**
     * Each realmGet$ or realmSet$ method below is a plain field read or write, and the only path
     * the public accessors take.
     */
    @Override public String realmGet$itemId() { return itemId; }
    @Override public void realmSet$itemId(String value) { itemId = value; }
    @Override public String realmGet$packageName() { return packageName; }
    @Override public void realmSet$packageName(String value) { packageName = value; }
    @Override public String realmGet$label() { return label; }
    @Override public void realmSet$label(String value) { label = value; }
    @Override public String realmGet$iconUri() { return iconUri; }
    @Override public void realmSet$iconUri(String value) { iconUri = value; }
    @Override public int realmGet$iconResourceId() { return iconResourceId; }
    @Override public void realmSet$iconResourceId(int value) { iconResourceId = value; }
    @Override public byte[] realmGet$iconBitmap() { return iconBitmap; }
    @Override public void realmSet$iconBitmap(byte[] value) { iconBitmap = value; }
    @Override public byte[] realmGet$originalIconBitmap() { return originalIconBitmap; }
    @Override public void realmSet$originalIconBitmap(byte[] value) { originalIconBitmap = value; }
    @Override public String realmGet$intent() { return intent; }
    @Override public void realmSet$intent(String value) { intent = value; }
    @Override public String realmGet$number() { return number; }
    @Override public void realmSet$number(String value) { number = value; }
    @Override public String realmGet$addressWeb() { return addressWeb; }
    @Override public void realmSet$addressWeb(String value) { addressWeb = value; }
    @Override public long realmGet$contactId() { return contactId; }
    @Override public void realmSet$contactId(long value) { contactId = value; }
    @Override public String realmGet$type() { return type; }
    @Override public void realmSet$type(String value) { type = value; }
    @Override public int realmGet$iconResourceId2() { return iconResourceId2; }
    @Override public void realmSet$iconResourceId2(int value) { iconResourceId2 = value; }
    @Override public int realmGet$iconResourceId3() { return iconResourceId3; }
    @Override public void realmSet$iconResourceId3(int value) { iconResourceId3 = value; }
    @Override public byte[] realmGet$iconBitmap2() { return iconBitmap2; }
    @Override public void realmSet$iconBitmap2(byte[] value) { iconBitmap2 = value; }
    @Override public byte[] realmGet$iconBitmap3() { return iconBitmap3; }
    @Override public void realmSet$iconBitmap3(byte[] value) { iconBitmap3 = value; }
    @Override public String realmGet$collectionId() { return collectionId; }
    @Override public void realmSet$collectionId(String value) { collectionId = value; }
    @Override public int realmGet$action() { return action; }
    @Override public void realmSet$action(int value) { action = value; }
    @Override public long realmGet$appForegroundTime() { return appForegroundTime; }
    @Override public void realmSet$appForegroundTime(long value) { appForegroundTime = value; }

    /**
     * Public accessors exist only for some fields: addressWeb can only be set and contactId only
     * read. iconUri, iconResourceId, intent, number, collectionId, appForegroundTime and the
     * second and third resource ids have none.
     */
    public String getItemId() { return realmGet$itemId(); }
    public void setItemId(String itemId) { realmSet$itemId(itemId); }
    public String getPackageName() { return realmGet$packageName(); }
    public void setPackageName(String packageName) { realmSet$packageName(packageName); }
    public String getLabel() { return realmGet$label(); }
    public void setLabel(String label) { realmSet$label(label); }
    public byte[] getIconBitmap() { return realmGet$iconBitmap(); }
    public void setIconBitmap(byte[] iconBitmap) { realmSet$iconBitmap(iconBitmap); }
    public byte[] getOriginalIconBitmap() { return realmGet$originalIconBitmap(); }
    public void setOriginalIconBitmap(byte[] originalIconBitmap) { realmSet$originalIconBitmap(originalIconBitmap); }
    public void setAddressWeb(String addressWeb) { realmSet$addressWeb(addressWeb); }
    public long getContactId() { return realmGet$contactId(); }
    public String getType() { return realmGet$type(); }
    public void setType(String type) { realmSet$type(type); }
    public byte[] getIconBitmap2() { return realmGet$iconBitmap2(); }
    public void setIconBitmap2(byte[] iconBitmap2) { realmSet$iconBitmap2(iconBitmap2); }
    public byte[] getIconBitmap3() { return realmGet$iconBitmap3(); }
    public void setIconBitmap3(byte[] iconBitmap3) { realmSet$iconBitmap3(iconBitmap3); }
    public int getAction() { return realmGet$action(); }
    public void setAction(int action) { realmSet$action(action); }
}
