/*
 * Declares the realmGet$/realmSet$ pairs a Realm proxy uses for every stored field of an Item:
 * string ids and launch data, integer icon resource ids, byte-array icons, a contact id and a
 * foreground time.
 */
package io.realm;

public interface ItemRealmProxyInterface {
    public String realmGet$itemId();
    public void realmSet$itemId(String value);
    public String realmGet$packageName();
    public void realmSet$packageName(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$iconUri();
    public void realmSet$iconUri(String value);
    /**
     * Three resource-id fields and three bitmap fields sit side by side with a separate
     * originalIconBitmap, and each is its own stored value.
     */
    public int realmGet$iconResourceId();
    public void realmSet$iconResourceId(int value);
    /**
     * Icons are kept as raw byte arrays, because Realm stores binary data rather than Bitmap
     * objects.
     */
    public byte[] realmGet$iconBitmap();
    public void realmSet$iconBitmap(byte[] value);
    public byte[] realmGet$originalIconBitmap();
    public void realmSet$originalIconBitmap(byte[] value);
    public String realmGet$intent();
    public void realmSet$intent(String value);
    public String realmGet$number();
    public void realmSet$number(String value);
    public String realmGet$addressWeb();
    public void realmSet$addressWeb(String value);
    public long realmGet$contactId();
    public void realmSet$contactId(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$iconResourceId2();
    public void realmSet$iconResourceId2(int value);
    public int realmGet$iconResourceId3();
    public void realmSet$iconResourceId3(int value);
    public byte[] realmGet$iconBitmap2();
    public void realmSet$iconBitmap2(byte[] value);
    public byte[] realmGet$iconBitmap3();
    public void realmSet$iconBitmap3(byte[] value);
    /**
     * collectionId is a plain string, not a Realm link to a Collection.
     */
    public String realmGet$collectionId();
    public void realmSet$collectionId(String value);
    public int realmGet$action();
    public void realmSet$action(int value);
    public long realmGet$appForegroundTime();
    public void realmSet$appForegroundTime(long value);
}
