/*
 * Declares the realmGet$/realmSet$ pairs a Realm proxy uses for each stored field of an Edge: an
 * id, integer placement and sizing values, guide settings, and four links to Collection objects.
 */
package io.realm;

import org.welvitra.recentappswitcher.model.Collection;

public interface EdgeRealmProxyInterface {
    public String realmGet$edgeId();
    public void realmSet$edgeId(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * Recent, grid, circleFav and quickAction are each a single to-one link to a Collection, read
     * and replaced through these pairs.
     */
    public Collection realmGet$recent();
    public void realmSet$recent(Collection value);
    public Collection realmGet$grid();
    public void realmSet$grid(Collection value);
    public Collection realmGet$circleFav();
    public void realmSet$circleFav(Collection value);
    public int realmGet$mode();
    public void realmSet$mode(int value);
    public int realmGet$sensitive();
    public void realmSet$sensitive(int value);
    public int realmGet$offset();
    public void realmSet$offset(int value);
    public int realmGet$length();
    public void realmSet$length(int value);
    public int realmGet$width();
    public void realmSet$width(int value);
    /**
     * useGuide is a primitive boolean, so unlike a boxed value it cannot hold null.
     */
    public boolean realmGet$useGuide();
    public void realmSet$useGuide(boolean value);
    public int realmGet$guideColor();
    public void realmSet$guideColor(int value);
    public int realmGet$keyboardOption();
    public void realmSet$keyboardOption(int value);
    public Collection realmGet$quickAction();
    public void realmSet$quickAction(Collection value);
}
