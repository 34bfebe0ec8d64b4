// Stand-in for androidx.appcompat.view.menu.MenuBuilder (AndroidX is served only as an AAR): the menu of a framework PopupMenu.
package androidx.appcompat.view.menu;

import android.view.Menu;
import android.widget.PopupMenu;

public class MenuBuilder {
    final PopupMenu popup;

    public MenuBuilder(PopupMenu popup) {
        this.popup = popup;
    }

    public Menu getPlatformMenu() {
        return popup.getMenu();
    }
}
