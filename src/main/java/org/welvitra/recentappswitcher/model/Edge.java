/*
 * Realm model of a screen edge's settings. It links to up to four Collection rows (recent, grid,
 * circleFav, quickAction) alongside plain numeric and flag fields. Every field is reached only
 * through the realmGet$ and realmSet$ accessor pairs of EdgeRealmProxyInterface, so a managed
 * proxy can supply stored values.
 */
package org.welvitra.recentappswitcher.model;

import io.realm.EdgeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A trigger zone on a screen edge and the panels it opens.
 * Fields are kept as a generated Realm proxy keeps them.
 */
public class Edge extends RealmObject implements EdgeRealmProxyInterface {
    /**
     * The primary key must be unique, so each edgeId identifies one edge row.
     */
    @PrimaryKey
    private String edgeId;
    private int position;
    /**
     * This field, grid, circleFav and quickAction are links to Collection rows, so one Collection
     * can be shared by edges, and any link may be null.
     */
    private Collection recent;
    private Collection grid;
    private Collection circleFav;
    private int mode;
    private int sensitive;
    private int offset;
    private int length;
    private int width;
    /**
     * Plain boolean, not boxed, so it always reads as true or false, never null.
     */
    private boolean useGuide;
    private int guideColor;
    private int keyboardOption;
    private Collection quickAction;

    @Override public String realmGet$edgeId() { return edgeId; }
    @Override public void realmSet$edgeId(String value) { edgeId = value; }
    @Override public int realmGet$position() { return position; }
    @Override public void realmSet$position(int value) { position = value; }
    @Override public Collection realmGet$recent() { return recent; }
    @Override public void realmSet$recent(Collection value) { recent = value; }
    @Override public Collection realmGet$grid() { return grid; }
    @Override public void realmSet$grid(Collection value) { grid = value; }
    @Override public Collection realmGet$circleFav() { return circleFav; }
    @Override public void realmSet$circleFav(Collection value) { circleFav = value; }
    @Override public int realmGet$mode() { return mode; }
    @Override public void realmSet$mode(int value) { mode = value; }
    @Override public int realmGet$sensitive() { return sensitive; }
    @Override public void realmSet$sensitive(int value) { sensitive = value; }
    @Override public int realmGet$offset() { return offset; }
    @Override public void realmSet$offset(int value) { offset = value; }
    @Override public int realmGet$length() { return length; }
    @Override public void realmSet$length(int value) { length = value; }
    @Override public int realmGet$width() { return width; }
    @Override public void realmSet$width(int value) { width = value; }
    @Override public boolean realmGet$useGuide() { return useGuide; }
    @Override public void realmSet$useGuide(boolean value) { useGuide = value; }
    @Override public int realmGet$guideColor() { return guideColor; }
    @Override public void realmSet$guideColor(int value) { guideColor = value; }
    @Override public int realmGet$keyboardOption() { return keyboardOption; }
    @Override public void realmSet$keyboardOption(int value) { keyboardOption = value; }
    @Override public Collection realmGet$quickAction() { return quickAction; }
    @Override public void realmSet$quickAction(Collection value) { quickAction = value; }
}
