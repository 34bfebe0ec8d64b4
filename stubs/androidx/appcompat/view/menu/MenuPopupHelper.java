// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper (AndroidX is served only as an AAR): shows the framework PopupMenu behind a MenuBuilder.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.View;

public class MenuPopupHelper {
    private final MenuBuilder menu;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView) {
        this.menu = menu;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        menu.popup.setForceShowIcon(forceShowIcon);
    }

    public void show() {
        menu.popup.show();
    }
}
