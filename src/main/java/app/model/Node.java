package app.model;

import io.realm.RealmObject;
import io.realm.RealmList;

/**
 * Every accessor below returns one field unchanged, so the interface view and the public fields
 * always agree.
 */
public class Node extends RealmObject {

    public String type;
    public String label;
    public String collectionId;
    public int zoom;
    /**
     * enabled is a boxed Boolean, so it can be null and getStayOnScreen() then returns null;
     * unboxing it into a plain boolean would throw.
     */
    public Boolean enabled;
    public RealmList tags;
    public RealmList items;
    /**
     * setLongPressItem only stores the link; it never updates depth or position, so callers must
     * set those separately.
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

    public RealmList getTags() {
        return tags;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setDisplayMode(int displayMode) {
        this.position = displayMode;
    }

    public void setLongPressItem(Node longPressItem) {
        this.parent = longPressItem;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setMargin(int margin) {
        this.offsetY = margin;
    }

    public void setMode(int mode) {
        this.depth = mode;
    }

    public void setRadius(int radius) {
        this.columns = radius;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPadding(int padding) {
        this.rows = padding;
    }

    public void setStayOnScreen(Boolean stayOnScreen) {
        this.enabled = stayOnScreen;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setLongClickMode(int longClickMode) {
        this.zoom = longClickMode;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    // Grid editor, choose collection: the collection as the editors read it. A grid is
    // width rows by height columns (FavoriteGrid.setWidth and setColumns); rows holds the icon
    // space (setPadding), offsetY the margin (setMargin), depth the mode (setDepth) and columns a
    // circle's size.
    public String getType() {
        return type;
    }

    public String getId() {
        return collectionId;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return label;
    }

    public RealmList<Record> getSlots() {
        return items;
    }

    public RealmList<Record> getItems() {
        return items;
    }

    public int getRows() {
        return width;
    }

    public int getColumns() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCount() {
        return height;
    }

    public int getPadding() {
        return rows;
    }

    public int getMargin() {
        return offsetY;
    }

    public int getMode() {
        return depth;
    }

    // The edge overlay: the collection as a panel shows it. enabled says whether
    // the panel stays on screen once the finger lifts (null counts as yes), columns is a circle's
    // radius in dp, position the quick actions' display mode, zoom the long-press mode and parent
    // the collection a long press opens.
    public Boolean getStayOnScreen() {
        return enabled;
    }

    public int getRadius() {
        return columns;
    }

    public int getDisplayMode() {
        return position;
    }

    public int getRowCount() {
        return width;
    }

    public int getColumnCount() {
        return height;
    }

    public int getSpace() {
        return rows;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public int getLongClickMode() {
        return zoom;
    }

    public Node getLongPressItem() {
        return parent;
    }
}
