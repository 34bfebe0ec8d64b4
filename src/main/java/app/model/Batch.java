package app.model;

import io.realm.RealmObject;

/**
 * No setter here checks ranges, so start <= end, processed <= total or count <= limit hold only if
 * callers keep them.
 */
public class Batch extends RealmObject {// Mutable fields

    public Node head;
    public Node tail;
    public Node first;
    public Node last;
    public String label;
    public int start;
    public int end;
    public int count;
    public int limit;
    public int index;
    public int total;
    public int processed;
    public int retries;
    /**
     * active is false on a new instance until setUseGuide(true) is called.
     */
    public boolean active;

    public void setPosition(int position) {
        this.start = position;
    }

    public void setMode(int mode) {
        this.end = mode;
    }

    public void setUseGuide(boolean useGuide) {
        this.active = useGuide;
    }

    public void setSensitivity(int sensitivity) {
        this.count = sensitivity;
    }

    public void setGuideColor(int guideColor) {
        this.processed = guideColor;
    }

    public void setCircleFavorite(Node circleFavorite) {
        this.first = circleFavorite;
    }

    public void setQuickAction(Node quickAction) {
        this.last = quickAction;
    }

    public void setLength(int length) {
        this.index = length;
    }

    public void setGrid(Node grid) {
        this.tail = grid;
    }

    public void setWidth(int width) {
        this.total = width;
    }

    public void setRecent(Node recent) {
        this.head = recent;
    }

    public void setOffset(int offset) {
        this.limit = offset;
    }

    public void setKeyboardOption(int keyboardOption) {
        this.retries = keyboardOption;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    // An edge as the edge tab, the trigger zone and the service read it. label is the edge's name
    // ("edge1"); start its position (the tens tell the side: 1 right, 2 left, 3 bottom; the units
    // the place: 0 top, 1 middle, 2 bottom), end its mode, count its sensitivity (the strip's
    // thickness), limit its offset, index its length and total its width, all in dp; processed its
    // guide colour and active whether the guide shows. head, tail, first and last are its recent,
    // grid, circle favourite and quick-action collections; retries its keyboard option.
    public String getName() {
        return label;
    }

    public int getPosition() {
        return start;
    }

    public int getMode() {
        return end;
    }

    public int getModeIndex() {
        return end;
    }

    public int getSensitivity() {
        return count;
    }

    public int getOffset() {
        return limit;
    }

    public int getLength() {
        return index;
    }

    public int getWidth() {
        return total;
    }

    public int getSize() {
        return total;
    }

    public int getGuideColor() {
        return processed;
    }

    public int getKeyboardOption() {
        return retries;
    }

    public boolean isUseGuide() {
        return active;
    }

    public Node getRecent() {
        return head;
    }

    public Node getGrid() {
        return tail;
    }

    public Node getCircleFavorite() {
        return first;
    }

    public Node getQuickAction() {
        return last;
    }
}
