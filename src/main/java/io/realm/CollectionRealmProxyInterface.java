/*
 * Declares the accessor pairs through which a Realm proxy reads and writes each stored field of a
 * Collection: text identifiers and labels, integer layout values, a nullable flag, and links to
 * items, slots and another Collection. Every field has one realmGet$ and one realmSet$ method of
 * the same type.
 */
package io.realm;

import org.welvitra.recentappswitcher.model.Collection;
import org.welvitra.recentappswitcher.model.Item;
import org.welvitra.recentappswitcher.model.Slot;

public interface CollectionRealmProxyInterface {
    public String realmGet$collectionId();
    public void realmSet$collectionId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public int realmGet$radius();
    public void realmSet$radius(int value);
    public int realmGet$columnCount();
    public void realmSet$columnCount(int value);
    public int realmGet$rowsCount();
    public void realmSet$rowsCount(int value);
    public int realmGet$space();
    public void realmSet$space(int value);
    public int realmGet$marginVertical();
    public void realmSet$marginVertical(int value);
    public int realmGet$marginHorizontal();
    public void realmSet$marginHorizontal(int value);
    public int realmGet$longClickMode();
    public void realmSet$longClickMode(int value);
    /**
     * Items and slots are to-many links typed as RealmList.
     */
    public RealmList<Item> realmGet$items();
    public void realmSet$items(RealmList<Item> value);
    /**
     * This is a boxed Boolean, unlike the primitive int fields, so the stored flag may be null.
     */
    public Boolean realmGet$stayOnScreen();
    public void realmSet$stayOnScreen(Boolean value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public RealmList<Slot> realmGet$slots();
    public void realmSet$slots(RealmList<Slot> value);
    public int realmGet$visibilityOption();
    public void realmSet$visibilityOption(int value);
    /**
     * Links a Collection to another Collection of the same type.
     */
    public Collection realmGet$longPressCollection();
    public void realmSet$longPressCollection(Collection value);
}
