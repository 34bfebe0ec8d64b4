/*
 * Pairs a panel's display name with its zero-based order. OrderPanelAdapter shows the order plus
 * one as the row number and moves these objects within its list.
 */
package org.welvitra.recentappswitcher.panelViewManager;

public class EdgeOrderPanel {
    private int order;
    private String namePanel;

    public EdgeOrderPanel(int order, String namePanel) {
        this.order = order;
        this.namePanel = namePanel;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getNamePanel() {
        return namePanel;
    }

    public void setNamePanel(String namePanel) {
        this.namePanel = namePanel;
    }
}
