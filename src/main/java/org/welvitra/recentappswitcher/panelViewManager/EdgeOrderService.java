/*
 * Mutable pair of an integer edge id and a string edge tag. The constructor sets both, and each
 * has its own getter and setter.
 */
package org.welvitra.recentappswitcher.panelViewManager;

public class EdgeOrderService {
    private int idEdge;
    private String tagEdge;

    public EdgeOrderService(int idEdge, String tagEdge) {
        this.idEdge = idEdge;
        this.tagEdge = tagEdge;
    }

    public int getIdEdge() {
        return idEdge;
    }

    public void setIdEdge(int idEdge) {
        this.idEdge = idEdge;
    }

    public String getTagEdge() {
        return tagEdge;
    }

    public void setTagEdge(String tagEdge) {
        this.tagEdge = tagEdge;
    }
}
