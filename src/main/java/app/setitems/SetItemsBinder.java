/*
 * Assigns the pager adapter directly into the view controller's adapter field.
 */
package app.setitems;

import org.welvitra.recentappswitcher.setItems.SetItemsViewControll;

public abstract class SetItemsBinder {
    public static void setAdapter(SetItemsViewControll view, SetItemsPagerAdapter adapter) {
        view.adapter = adapter;
    }
}
