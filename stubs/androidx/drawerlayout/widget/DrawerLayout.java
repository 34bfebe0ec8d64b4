// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX is served only as an AAR): a FrameLayout whose drawer children are shown or hidden, telling its listeners.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawer shows at once here and listeners hear only onDrawerOpened; AndroidX slides it in and
 * also reports onDrawerSlide and onDrawerStateChanged.
 */
public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void removeDrawerListener(DrawerListener listener) {
        listeners.remove(listener);
    }

    public void openDrawer(View drawerView) {
        drawerView.setVisibility(VISIBLE);
        for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerOpened(drawerView);
    }

    public void closeDrawer(View drawerView) {
        drawerView.setVisibility(GONE);
        for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerClosed(drawerView);
    }

    public boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }
}
