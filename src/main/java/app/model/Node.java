package app.model;

import io.realm.RealmObject;
import io.realm.RealmList;

/**
 * Every accessor below returns one field unchanged, so the interface view and the public fields
 * always agree.
 */
public class Node extends RealmObject {

    public String title;
    public String description;
    public String collectionId;
    public int zoom;
    /**
     * enabled is a boxed Boolean, so it can be null and a0() then returns null; unboxing it into a
     * plain boolean would throw.
     */
    public Boolean enabled;
    public RealmList tags;
    public RealmList items;
    /**
     * setParent only stores the link; it never updates depth or position, so callers must set
     * those separately.
     */
    public Node parent;
    public int position;
    public int depth;

    public int rows;
    public int columns;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;

    public Node() {
    }

    public RealmList G() {
        return tags;
    }

    public RealmList l() {
        return items;
    }

    public int i() {
        return position;
    }

    public int k() {
        return depth;
    }

    public int L() {
        return columns;
    }

    public int R() {
        return rows;
    }

    public int W() {
        return width;
    }

    public int f0() {
        return height;
    }

    public int o() {
        return offsetX;
    }

    public int v() {
        return offsetY;
    }

    public Node F() {
        return parent;
    }

    public String b() {
        return title;
    }

    public String h() {
        return collectionId;
    }

    public int m0() {
        return zoom;
    }

    public Boolean a0() {
        return enabled;
    }

    public String a() {
        return description;
    }

    /**
     * This goes through setTitle rather than the field, so any change made to setTitle also
     * applies here.
     */
    public void updateTitle(String title) {
        setTitle(title);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.collectionId = author;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // J28 set items: the slots, as the set-items host reads them
    public RealmList<Record> getItems() {
        return items;
    }
}
