/*
 * Holds one edge entry: an image resource id and a name for its row, a selected flag that the
 * row's checkbox flips, and an Intent for the row's setting link.
 */
package org.welvitra.recentappswitcher.panelViewManager;

import android.content.Intent;

public class EdgeManager {

    public int imageResource;
    public String nameEdge;
    private boolean isSelected;
    /**
     * May be null; the banner adapter then ignores clicks on the setting link.
     */
    private Intent intent;

    public EdgeManager(int imageResource, String nameEdge, boolean isSelected, Intent intent) {
        this.imageResource = imageResource;
        this.nameEdge = nameEdge;
        this.isSelected = isSelected;
        this.intent = intent;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
