// Stand-in for androidx.appcompat.widget.PopupMenu (AndroidX is served only as an AAR): the framework's PopupMenu, its menu seen as a MenuBuilder.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Forwards each call to a framework PopupMenu, and getMenu gives that menu wrapped in a
 * MenuBuilder.
 */
public class PopupMenu {
    private final android.widget.PopupMenu platform;
    private final MenuBuilder menu;

    public PopupMenu(Context context, View anchor) {
        platform = new android.widget.PopupMenu(context, anchor);
        menu = new MenuBuilder(platform);
    }

    public MenuBuilder getMenu() {
        return menu;
    }

    public void inflate(int menuRes) {
        platform.inflate(menuRes);
    }

    public void show() {
        platform.show();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        platform.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
